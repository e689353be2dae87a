/*
 * Holds fixed tables of prayer and song titles, one map per category, and returns a category's
 * table ordered by its display text. Each map field is filled by an instance initializer while a
 * GetListValues object is being built. All tables except songs choose their Malayalam or English
 * entries from MyApplication's isMalayalamApp flag as it stands at that moment. getValuesForType
 * maps a numeric category to one of these tables and passes it to sortHashMapByValues, which
 * copies it into a LinkedHashMap ordered by value. Sorting only reads the source maps, so they
 * keep the contents they were built with.
 */
package com.telratec.catholicprayers.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Package-private, so only code in the activity package can create it. Each instance owns eight
 * maps. Every map is keyed by an entry identifier, and its value is the title to display. The
 * language branch is fixed when the instance is built, so a later change to isMalayalamApp affects
 * only objects created afterwards.
 */
class GetListValues {

    /********** PRAYERS START *****/
    // pothu
    HashMap<String, String> pothuPrarthanakal = new HashMap<String, String>() {{
        // Double-brace initialization: this block is an instance initializer of an anonymous
        // HashMap subclass. It runs when the field is initialized, which happens during the
        // GetListValues constructor, in declaration order with the other maps. The anonymous class
        // also holds a reference to the enclosing instance. If getInstance() returned null,
        // reading isMalayalamApp would throw a NullPointerException and the object would not be
        // built, so the application instance must exist first.
        if (MyApplication.getInstance().isMalayalamApp) {
            // Malayalam entries use ASCII identifiers as keys and the Malayalam title as the
            // value. Only the value is sorted and shown, so renaming a key leaves the list order
            // unchanged unless two titles are equal, in which case key order breaks the tie.
            put("SmallDeathPrayer", "ചെറിയ ഒപ്പീസ്");
            put("WayOfTheCross-Old", "കുരിശിന്റെ വഴി (പഴയത്)");
            put("WayOfTheCross-New", "കുരിശിന്റെ വഴി (പുതിയത്)");
            put("Luthiniya", "ലുത്തീനിയ");
            put("Kurishadayalam", "കുരിശടയാളം");
            put("ParishudhaRajnji", "പരിശുദ്ധ രാജ്ഞി");
            put("NanmaNiranjaMariyam", "നന്മനിറഞ്ഞ മറിയം");
            put("Sthuthi", "ത്രിത്വസ്തുതി");
            put("VishvasaPramanam", "വിശ്വാസപ്രമാണം");
            put("SwargasthanayaPithave", "സ്വര്‍ഗ്ഗസ്ഥനായ പിതാവേ");
            put("ManasthaPrakaranam", "മനസ്താപപ്രകരണം");
            put("EtrayumDhayaPrayer", "എത്രയും ദയയുള്ള മാതാവേ");

        } else {
            // In English mode the key and value are the same string, so the key doubles as the
            // title. HashMap.put replaces an earlier entry with an equal key, so adding a title
            // that is already present leaves one entry, not two.
            put("An Act of Consecration to The Sacred Heart of Jesus", "An Act of Consecration to The Sacred Heart of Jesus");
            put("An Act of contrition", "An Act of contrition");
            put("An Act of Spiritual Communion", "An Act of Spiritual Communion");
            put("Angelic Trisagion", "Angelic Trisagion");
            put("Christ Candle of hope Prayer", "Christ Candle of hope Prayer");
            put("Litany of Humility", "Litany of Humility");
            put("Novena to the Divine child jesus", "Novena to the Divine child jesus");
            put("Prayer of thanks giving to the Trinity", "Prayer of thanks giving to the Trinity");
            put("Prayer While Visiting The Most Blessed Sacrament", "Prayer While Visiting The Most Blessed Sacrament");
            put("The Anima Christi", "The Anima Christi");
            put("The Holy Face", "The Holy Face");
        }
    }};


    //Prabodhanajapngl
    HashMap<String, String> prabodhanaJapangal = new HashMap<String, String>() {{
        // Same language switch as the general prayers. The blank lines between groups exist only
        // in the source: a HashMap keeps no insertion order, and the displayed order comes from
        // sorting the values.
        if (MyApplication.getInstance().isMalayalamApp) {
            put("PJ-Kalpanakal", "ദൈവകല്പനകൾ");
            put("PJ-ThirusabhayudeKalpanakal", "തിരുസഭയുടെ കൽപ്പനകൾ");
            put("PJ-Koodhaashakal", "കൂദാശകൾ");
            put("PJ-KaarunyaPravruthikal", "കാരുണ്യ പ്രവൃത്തികൾ");

            put("PJ-SuvisheshaBhagyangal", "സുവിശേഷ ഭാഗ്യങ്ങൾ");
            put("PJ-ThirusabhaLakshanam", "തിരുസഭയുടെ ലക്ഷണങ്ങൾ");
            put("PJ-DaivaLakshanam", "ദൈവത്തിന്റെ ലക്ഷണങ്ങൾ");

            put("PJ-ParusharoopiDhaanam", "പരിശുദ്ധാരൂപിയുടെ ദാനങ്ങൾ");
            put("PJ-ParishudharoopiAgainst", "പരിശുദ്ധാരൂപിക്ക് എതിരായ പാപങ്ങൾ");

            put("PJ-MoolaPaapamAndAgainst", "മൂലപാപങ്ങളും അവക്കെതിരായ പുണ്യങ്ങളും");
            put("PJ-NallaKumasaaram", "നല്ല കുമ്പസാരത്തിനു വേണ്ട കാര്യങ്ങൾ");
            put("PJ-KurbaanaYogyatha", "പ: കുർബാന യോഗ്യതയോടെ ഉൾക്കൊള്ളുവാൻ വേണ്ട കാര്യങ്ങൾ");

            put("PJ-DaivikaPunyangal", "ദൈവിക പുണ്യങ്ങൾ");
            put("PJ-ParishundaroopiBhalam", "പരിശുദ്ധാരൂപിയുടെ ഫലങ്ങൾ");
        } else {
            // English titles sort by UTF-16 code units, so capitals and early letters decide most
            // positions. For example, 'Christmas Anticipation Prayer' comes before 'Come Holy
            // Spirit' because 'h' is below 'o'. 'Prayer After Mass' comes before 'Prayer Before
            // Mass' because 'A' is below 'B'.
            put("Christmas Anticipation Prayer", "Christmas Anticipation Prayer");
            put("Come Holy Spirit", "Come Holy Spirit");
            put("Divine Mercy Chaplet", "Divine Mercy Chaplet");
            put("Episcopal Blessing", "Episcopal Blessing");
            put("Intercession of Pope John Paul II", "Intercession of Pope John Paul II");
            put("Miscarriage Prayer", "Miscarriage Prayer");
            put("Morning Offering", "Morning Offering");
            put("Prayer After Mass", "Prayer After Mass");
            put("Prayer Before Mass", "Prayer Before Mass");
            put("Prayer for Employment", "Prayer for Employment");
            put("Prayer for Help Against Spiritual Enemies", "Prayer for Help Against Spiritual Enemies");
            put("Prayer for Life Throughout the Year", "Prayer for Life Throughout the Year");
            // 'Prayer for Life' is a prefix of 'Prayer for Life Throughout the Year', so it sorts
            // first even though it is put later. A shorter string that matches the start of a
            // longer one always orders before it.
            put("Prayer for Life", "Prayer for Life");
            put("Prayer for Our President and Public Officials", "Prayer for Our President and Public Officials");
            put("Prayer for the Unborn", "Prayer for the Unborn");
            put("Prayer for Travelers", "Prayer for Travelers");
            put("Prayer for Vocations", "Prayer for Vocations");
            put("Short Prayer", "Short Prayer");
            put("Spiritual Pilgrimage With Pope Benedict", "Spiritual Pilgrimage With Pope Benedict");
            put("Te Deum", "Te Deum");
            put("Thanks giving for Mass", "Thanks giving for Mass");
            put("Prayer of Abandonment", "Prayer of Abandonment");
        }
    }};


    // ANUDHINA PRARTHANAKAL
    HashMap<String, String> anudhinaPrayers = new HashMap<String, String>() {{
        if (MyApplication.getInstance().isMalayalamApp) {
            // The numbered keys do not set the displayed position; the title does. Key order
            // matters only to break ties between equal titles. In sorted key order, Japangal10
            // precedes Japangal2 because the comparison is character by character.
            put("Japangal0", "\u0d05\u0d24\u0d4d\u0d2d\u0d41\u00ad\u0d24 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u00ad\u0d28");
            put("Japangal1", "\u0d05\u0d28\u0d4d\u0d24\u0d4d\u0d2f\u0d15\u0d42\u0d26\u0d3e\u0d36\u0d15\u0d33\u0d4d\u200d \u0d15\u0d48\u0d15\u0d4d\u0d15\u0d4a\u0d33\u0d4d\u0d33\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d2d\u0d3e\u0d17\u0d4d\u0d2f\u0d02 \u0d15\u0d3f\u0d1f\u0d4d\u0d1f\u0d41\u0d35\u0d3e\u0d28\u0d4d\u200d \u0d1c\u0d2a\u0d02");
            put("Japangal2", "\u0d06\u0d24\u0d4d\u0d2e\u0d39\u0d24\u0d4d\u0d2f\u0d3e \u0d2a\u0d4d\u0d30\u0d35\u0d23\u0d24 \u0d28\u0d40\u0d19\u0d4d\u0d19\u0d3e\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal3", "\u0d06\u0d35\u0d36\u0d4d\u0d2f\u0d38\u0d3e\u0d26\u0d4d\u0d27\u0d4d\u0d2f\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d41\u0d24\u0d15\u0d4d\u0d15\u0d24\u0d3e\u0d2f \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal4", "\u0d07\u0d28\u0d4d\u0d28\u0d41 \u0d2e\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d35\u0d30\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d41\u0d33\u0d4d\u0d33 \u0d1c\u0d2a\u0d02");
            put("Japangal5", "\u0d0e\u0d34\u0d41\u0d28\u0d4d\u0d28\u0d47\u0d32\u0d4d\u0d15\u0d4d\u0d15\u0d41\u0d2e\u0d4d\u0d2a\u0d4b\u0d33\u0d4d\u200d \u0d1a\u0d4a\u0d32\u0d4d\u0d32\u0d47\u0d23\u0d4d\u0d1f \u0d1c\u0d2a\u0d02");
            put("Japangal6", "\u0d15\u0d1f\u0d2c\u0d3e\u0d26\u0d4d\u0d27\u0d4d\u0d2f\u0d24\u0d15\u0d33\u0d4d\u200d \u0d2e\u0d3e\u0d31\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal7", "\u0d15\u0d30\u0d41\u0d23\u0d2f\u0d4d\u0d15\u0d4d\u0d15\u0d41 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d38\u0d02\u0d15\u0d4d\u0d37\u0d3f\u0d2a\u0d4d\u0d24 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal8", "\u0d15\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4d\u0d31\u0d46 \u0d15\u0d32\u0d4d\u0d32\u0d31\u0d1c\u0d2a\u0d02");
            put("Japangal9", "കാവല്‍ മാലാഖയോടുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal10", "കുടുംബ പ്രതിഷ്ഠാജപം (പഴയത്)");
            put("Japangal11", "കുടുംബ പ്രതിഷ്ഠാജപം (പുതിയത്)");
            put("Japangal12", "കുടുംബത്തിന് വേണ്ടിയുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal13", "കുമ്പസാരത്തിനുള്ള ജപം");
            put("Japangal14", "\u0d15\u0d4d\u0d37\u00ad\u0d2e\u00ad\u0d2f\u0d41\u00ad\u0d1f\u0d46 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u00ad\u0d28");
            put("Japangal15", "\u0d17\u0d30\u0d4d\u200d\u0d2d\u0d38\u0d4d\u0d25\u0d36\u0d3f\u0d36\u0d41\u0d15\u0d33\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d41 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal16", "ഗര്‍ഭിണികളുടെ ജപം");
            put("Japangal17", "\u0d1c\u0d40\u0d35\u0d3f\u00ad\u0d24 \u0d2a\u00ad\u0d19\u0d4d\u0d15\u0d3e\u00ad\u0d33\u0d3f\u00ad\u0d2f\u0d46 \u0d32\u00ad\u0d2d\u0d3f\u0d15\u0d4d\u0d15\u0d3e\u0d28\u0d4d");
            put("Japangal18", "\u0d1c\u0d4b\u00ad\u0d32\u0d3f\u00ad\u0d15\u0d4d\u0d15\u0d41\u00ad\u0d35\u0d47\u00ad\u0d23\u0d4d\u0d1f\u0d3f\u00ad\u0d2f\u0d41\u00ad\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u00ad\u0d28");
            put("Japangal19", "തലമുറ വിശുദ്ധീകരണ പ്രാര്‍ത്ഥന");
            put("Japangal20", "തിരുകുടുംബത്തോടുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal21", "തിരുഹൃദയ പ്രതിഷ്ഠ");
            put("Japangal22", "ത്രിസന്ധ്യാജപം");
            put("Japangal23", "ത്രിസന്ധ്യാജപം (പെസഹാക്കാലം)");
            put("Japangal24", "ത്രിസന്ധ്യാജപം (വിശുദ്ധവാരം)");
            put("Japangal25", "\u0d26\u0d48\u0d35\u0d35\u0d3f\u0d33\u0d3f\u0d15\u0d4d\u0d15\u0d3e\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal26", "നല്ലമരണത്തിനുള്ള നമസ്കാരം");
            put("Japangal27", "നല്ലമരണത്തിനുള്ള വെള്ളിയാഴ്ച ജപം");
            put("Japangal28", "പരിശുദ്ധാത്മാവിനോടുള്ള ജപം");
            put("Japangal29", "പരിഹാര പ്രാര്‍ത്ഥന");
            put("Japangal30", "\u0d2a\u00ad\u0d30\u0d40\u00ad\u0d15\u0d4d\u0d37\u0d3e\u00ad\u0d35\u0d3f\u00ad\u0d1c\u00ad\u0d2f\u00ad\u0d24\u0d4d\u0d24\u0d3f\u00ad\u0d28\u0d4d \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u00ad\u0d28");
            put("Japangal31", "പുലര്‍കാല ജപം");
            put("Japangal32", "\u0d2a\u0d4d\u0d30\u0d15\u0d43\u0d24\u0d3f\u0d15\u0d4d\u0d37\u0d4b\u0d2d\u0d19\u0d4d\u0d19\u0d33\u0d3f\u0d32\u0d4d\u200d \u0d28\u0d3f\u0d28\u0d4d\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d38\u0d02\u0d30\u0d15\u0d4d\u0d37\u0d23 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal33", "പ്രസവത്തിനുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal34", "ബന്ധന പ്രാര്‍ത്ഥന");
            put("Japangal35", "ബുദ്ധിമുട്ടുകള്‍ മാറുന്നതിനുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal36", "കുഞ്ഞുങ്ങളെ ലഭിക്കുവാന്‍ ദബതികളുടെ പ്രാര്‍ത്ഥന");
            put("Japangal37", "\u0d2e\u0d15\u0d4d\u0d15\u0d33\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d41\u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d2e\u0d3e\u0d24\u0d3e\u0d2a\u0d3f\u0d24\u0d3e\u0d15\u0d4d\u0d15\u0d33\u0d41\u0d1f\u0d46 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal38", "മാതാവിനോടുള്ള സംരക്ഷണ പ്രാര്‍ത്ഥന");
            put("Japangal39", "മുഖ്യ ദൈവദൂതനായ വി.മീഖായേലിനോടുള്ള ജപം");
            put("Japangal40", "യാത്ര പുറപ്പെടുമ്പൊള്‍");
            put("Japangal41", "യാത്ര സുരക്ഷിതത്വത്തിനുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal42", "രോഗശാന്തി പ്രാര്‍ത്ഥന");
            put("Japangal43", "വയസുചെന്നവരുടെ പ്രാര്‍ത്ഥന");
            put("Japangal44", "\u0d35\u0d3f.\u00ad\u0d15\u0d41\u00ad\u0d30\u0d3f\u00ad\u0d36\u0d3f\u00ad\u0d28\u0d4d\u0d31\u0d46 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u00ad\u0d24\u0d4d\u0d25\u0d28");
            put("Japangal45", "\u0d35\u0d3f\u00ad\u0d26\u0d4d\u0d2f\u0d3e\u0d30\u0d4d\u200d\u00ad\u0d24\u0d4d\u0d25\u0d3f\u00ad\u0d15\u00ad\u0d33\u0d41\u00ad\u0d1f\u0d46 \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u00ad\u0d28");
            put("Japangal46", "വിവാഹത്തിനുവേണ്ടിയുള്ള പ്രാര്‍ത്ഥന");
            put("Japangal47", "\u0d35\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27 \u0d15\u0d41\u0d30\u0d3f\u0d36\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d1c\u0d2a\u0d02");
            put("Japangal48", "വൈദികര്‍ക്കുവേണ്ടി പ്രാര്‍ത്ഥന");
            put("Japangal49", "ശരീരശുദ്ധിയുടെ ജപം");
            put("Japangal50", "\u0d36\u0d41\u0d26\u0d4d\u0d27\u0d40\u0d15\u0d30\u0d23 \u0d38\u0d4d\u0d25\u0d32\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d46 \u0d06\u0d24\u0d4d\u0d2e\u0d3e\u0d15\u0d4d\u0d15\u0d33\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d41 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d1c\u0d2a\u0d02");
            put("Japangal51", "സംക്ഷിപ്ത മനസ്താപപ്രകരണം");
            put("Japangal52", "\u0d38\u0d28\u0d4d\u0d2f\u0d38\u0d4d\u0d24\u0d30\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d41\u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f \u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28");
            // The entries after the numbered run use descriptive keys. They go through the same
            // sort, so they appear among the numbered ones according to their titles, not at the
            // end of the list.
            put("JesusBloodTear", "ഈശോയുടെ തിരുരക്ത സംരക്ഷണ പ്രാര്‍ത്ഥന");
            put("DhampathyPrayer", "ദമ്പതികളുടെ പ്രാര്‍ത്ഥന");
            put("DevilDefeatPrayer", "\u0d38\u0d3e\u0d24\u0d4d\u0d24\u0d3e\u0d28\u0d46\u0d2f\u0d41\u0d02 \u0d05\u0d35\u0d28\u0d4d\u0d31\u0d46 \u0d05\u0d28\u0d41\u0d1a\u0d30\u0d7b\u0d2e\u0d3e\u0d30\u0d46\u0d2f\u0d41\u0d02 \u0d2a\u0d30\u0d3e\u0d1c\u0d2f\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("UnityAndProtectionOfPeople", "\u0d05\u0d1c\u0d17\u0d23\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d38\u0d02\u0d30\u0d15\u0d4d\u0d37\u0d23\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d41\u0d02 \u0d10\u0d15\u0d4d\u0d2f\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d41\u0d02 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("JesusCutSpareRaksha", "\u0d08\u0d36\u0d4b\u0d2e\u0d3f\u0d36\u0d3f\u0d39\u0d3e\u0d2f\u0d41\u0d1f\u0d46 \u0d24\u0d3f\u0d30\u0d41\u0d35\u0d3f\u0d32\u0d3e\u0d35\u0d3f\u0d7d \u0d05\u0d2d\u0d2f\u0d02 \u0d32\u0d2d\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("AncistorsSinSpare", "\u0d2a\u0d42\u0d7c\u0d35\u0d40\u0d15\u0d30\u0d41\u0d1f\u0d46 \u0d36\u0d3e\u0d2a\u0d24\u0d4d\u0d24\u0d3f\u0d7d\u0d28\u0d3f\u0d28\u0d4d\u0d28\u0d4d \u0d2e\u0d4b\u0d1a\u0d28\u0d02 \u0d32\u0d2d\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("FaithIncreasePrayer", "\u0d35\u0d3f\u0d36\u0d4d\u0d35\u0d3e\u0d38\u0d24\u0d4d\u0d24\u0d46 \u0d2a\u0d30\u0d3f\u0d2a\u0d4b\u0d37\u0d3f\u0d2a\u0d4d\u0d2a\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("GodWishClear", "\u0d26\u0d48\u0d35\u0d39\u0d3f\u0d24\u0d02 \u0d35\u0d46\u0d33\u0d3f\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("UpcomingBeatTolerance", "\u0d35\u0d30\u0d3e\u0d28\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28 \u0d2a\u0d4d\u0d30\u0d39\u0d30\u0d24\u0d4d\u0d24\u0d3f\u0d7d \u0d38\u0d39\u0d28\u0d36\u0d15\u0d4d\u0d24\u0d3f \u0d32\u0d2d\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("FaithNotLose", "\u0d35\u0d3f\u0d36\u0d4d\u0d35\u0d3e\u0d38\u0d24\u0d4d\u0d24\u0d3f\u0d7d \u0d35\u0d40\u0d23\u0d41 \u0d2a\u0d4b\u0d15\u0d3e\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("GloryInEarth", "\u0d2d\u0d42\u0d2e\u0d3f\u0d2f\u0d3f\u0d7d \u0d2e\u0d39\u0d24\u0d4d\u0d35\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d\u0d31\u0d46 \u0d2d\u0d30\u0d23\u0d2e\u0d41\u0d23\u0d4d\u0d1f\u0d3e\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("EarthlySinAgainst", "\u0d1c\u0d21\u0d3f\u0d15 \u0d2a\u0d3e\u0d2a\u0d19\u0d4d\u0d19\u0d7e\u0d15\u0d4d\u0d15\u0d46\u0d24\u0d3f\u0d30\u0d3e\u0d2f\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("PrayerForDeadEmbroy", "\u0d2e\u0d30\u0d23\u0d2e\u0d1f\u0d1e\u0d4d\u0d1e \u0d17\u0d7c\u0d2d\u0d38\u0d4d\u0d25\u0d36\u0d3f\u0d36\u0d41\u0d15\u0d4d\u0d15\u0d33\u0d41\u0d1f\u0d46 \u0d1c\u0d4d\u0d1e\u0d3e\u0d28\u0d38\u0d4d\u200c\u0d28\u0d3e\u0d28\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d41 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("PrayerToFatherShort", "\u0d28\u0d3f\u0d24\u0d4d\u0d2f\u0d2a\u0d3f\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d33 \u0d2b\u0d32\u0d26\u0d3e\u0d2f\u0d15\u0d2e\u0d3e\u0d2f \u0d39\u0d4d\u0d30\u0d38\u0d4d\u0d35 \u0d2a\u0d30\u0d3f\u0d39\u0d3e\u0d30\u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
            put("HolyBloodAgainstSin", "\u0d35\u0d3f\u0d32\u0d2f\u0d47\u0d31\u0d3f\u0d2f \u0d24\u0d3f\u0d30\u0d41 \u0d30\u0d15\u0d4d\u0d24\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d46\u0d24\u0d3f\u0d30\u0d3e\u0d2f\u0d3f \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d28\u0d4d\u0d28 \u0d2a\u0d3e\u0d2a\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d2a\u0d30\u0d3f\u0d39\u0d3e\u0d30\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d3e\u0d2f\u0d41\u0d33\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d7c\u0d24\u0d4d\u0d25\u0d28");
        } else {
            // English daily prayers. Most keys equal their titles, but the last two entries below
            // do not. Code that looks up by key must use the key strings exactly as written here.
            put("Angelus", "Angelus");
            put("Hail Mary", "Hail Mary");
            put("Prayer to your Gaurdian angel", "Prayer to your Gaurdian angel");
            put("St. Michael the Archangel", "St. Michael the Archangel");
            put("The Apostles Creed", "The Apostles Creed");
            put("The Glory Be", "The Glory Be");
            // Here the key is SHOW_ALERT and the title is The Holy Rosary. Sorting uses the title,
            // so the entry lands after 'The Glory Be' and before 'The Our Father'. Anyone reading
            // keys from the result sees SHOW_ALERT, not the title.
            put("SHOW_ALERT", "The Holy Rosary");
            put("The Our Father", "The Our Father");
            // Another key that differs from its title. Sorted by value, 'Way of the cross (The
            // Stations of the Cross)' comes last in this branch, because 'W' is above the initials
            // of every other title here.
            put("wayofthecross", "Way of the cross (The Stations of the Cross)");
        }
    }}; /********** PRAYERS END *****/


    /********** MATHA PRAYERS START *****/

    HashMap<String, String> yaamaPrayers = new HashMap<String, String>() {{
        // The two branches hold unrelated sets of titles. Only the flag decides which set an
        // instance holds, and both are sorted the same way.
        if (MyApplication.getInstance().isMalayalamApp) {
            put("Sapra-Small", "സപ്രാ (സാധാരണ ദിവസങ്ങളില്‍)");
            put("Sapra-Big", "സപ്രാ (ഞായറാഴ്ചകളിലും തിരുനാളുകളിലും)");
            put("Ramsha", "റംശാ");
            put("PDFBaptism", "മാമോദീസ");
            put("PDFHolyMass", "വി. കുർബാന");
        } else {
            // The key is in capitals and the value in mixed case; the value drives the order. 'An
            // election prayer to Mary' sorts first because 'A' is below every other initial in
            // this branch. 'Children's Prayer To Mary' precedes 'Consecration To Mary' because 'h'
            // is below 'o'.
            put("AN ELECTION PRAYER TO MARY", "An election prayer to Mary");
            put("Children's Prayer To Mary", "Children's Prayer To Mary");
            put("Consecration To Mary", "Consecration To Mary");
            put("Don Bosco's Prayer To Mary", "Don Bosco's Prayer To Mary");
            put("In Honor of the Immaculate Conception", "In Honor of the Immaculate Conception");
            put("Memorare", "Memorare");
            put("Our Lady of Guadalupe", "Our Lady of Guadalupe");
            put("Our Lady of Perpetual Help", "Our Lady of Perpetual Help");
            put("Pope's Immaculate Conception Prayer", "Pope's Immaculate Conception Prayer");
            put("Prayer To Our Lady Of Lourdes", "Prayer To Our Lady Of Lourdes");
            put("Regina Coeli", "Regina Coeli");
            put("The Magnifican", "The Magnifican");
        }
    }};


    /********** MATHA PRAYERS END *****/

    /********** JAPAMALA START *****/

    HashMap<String, String> japamaalakal = new HashMap<String, String>() {{

        // Rosaries and litanies. Keys come in several styles, including a JM- prefix and
        // SHOW_ALERT. Nothing in this class reads the keys, so their form matters only to code
        // that receives the sorted map.
        if (MyApplication.getInstance().isMalayalamApp) {
            put("ThirumukathinteJapamaala", "\u0d24\u0d3f\u0d30\u0d41\u0d2e\u0d41\u0d16\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d\u0d31\u0d46 \u0d1c\u0d2a\u0d2e\u0d3e\u0d32");
            put("ThiruHridhayaKontha", "തിരുഹൃദയകൊന്ത");
            put("VyakulaJapamala", "വ്യാകുല ജപമാല");
            put("MaathavinteRakthaKaneer", "\u0d2e\u0d3e\u0d24\u0d3e\u00ad\u0d35\u0d3f\u00ad\u0d28\u0d4d\u0d31\u0d46 \u0d30\u00ad\u0d15\u0d4d\u0d24\u00ad\u0d15\u0d4d\u0d15\u00ad\u0d23\u0d4d\u0d23\u0d40\u0d30\u0d3f\u0d28\u0d4d\u200d \u0d1c\u00ad\u0d2a\u0d2e\u0d3e\u00ad\u0d32");
            put("AmalotbhavaJapamala", "\u0d05\u0d2e\u0d32\u0d4b\u0d24\u0d4d\u0d2d\u0d35\u0d2e\u0d3e\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4d\u0d31\u0d46 \u0d1c\u0d2a\u0d2e\u0d3e\u0d32");
            put("KarunaJapamala", "കരുണയുടെ ജപമാല");
            // A second map using SHOW_ALERT as a key, here in the Malayalam branch. The other use
            // is in the English branch of the daily prayers. A single instance therefore holds the
            // key SHOW_ALERT in at most one of its maps.
            put("SHOW_ALERT", "\u0d05\u0d7b\u0d2a\u0d24\u0d4d\u0d24\u0d3f\u0d2e\u0d42\u0d28\u0d4d\u0d28\u0d41\u0d2e\u0d23\u0d3f \u0d1c\u0d2a\u0d02\u200d");
            // This value ends in a space. The space is part of the string, so it counts in both
            // equality and ordering: a title equal apart from that space would sort just before
            // this one and would not match it.
            put("SarvaJanapadhangalNaadha", "സർവ്വ ജനപഥങ്ങളുടെയും നാഥയുടെ ജപമാല ");
            put("JM-SakalaPunyanmaar", "സകല വിശുദ്ധർ / പുണ്യവാന്മാരുടെയും ലുത്തീനിയ");
        } else {
            // These entries are independent of the other maps. 'Litany of Humility' also appears
            // in the English general prayers, so it shows up in both lists. Each table is looked
            // up and sorted on its own.
            put("Litany Of Loreto", "Litany Of Loreto");
            put("Litany Of Saint Joseph", "Litany Of Saint Joseph");
            put("Litany Of The Saints", "Litany Of The Saints");
            put("Most Precious Blood of Jesus", "Most Precious Blood of Jesus");
            put("Sacred Heart Of Jesus", "Sacred Heart Of Jesus");
            put("Divine Mercy Litany", "Divine Mercy Litany");
            put("Litany For Priests", "Litany For Priests");
            put("Litany to the Holy Angels", "Litany to the Holy Angels");
            put("Immaculate Conception", "Immaculate Conception");
            put("Our Lady Of Fatima Litany", "Our Lady Of Fatima Litany");
            put("Our Lady Of Good Counsel", "Our Lady Of Good Counsel");
            put("Our Lady Of Seven Sorrows", "Our Lady Of Seven Sorrows");
            put("John the Baptist", "John the Baptist");
            put("Kateri Tekakwitha", "Kateri Tekakwitha");
            put("St. Francis", "St. Francis");
            put("St. Jude", "St. Jude");
            put("St. Teresa of Avila", "St. Teresa of Avila");
            put("St. Therese of the Child Jesus", "St. Therese of the Child Jesus");
            put("Christ The King", "Christ The King");
            put("Christ The King II", "Christ The King II");
            put("Holy Name Of  Jesus", "Holy Name Of  Jesus");
            put("Holy Spirit Litany", "Holy Spirit Litany");
            put("Litany of Humility", "Litany of Humility");
            put("Litany Of The Infant Jesus", "Litany Of The Infant Jesus");
            put("Litany Of The Passion", "Litany Of The Passion");
            // In this branch, 'Holy Name Of  Jesus' (two spaces) sorts before 'Holy Spirit Litany'
            // because 'N' is below 'S'. Extra spaces matter only where they meet a differing
            // character.
            put("Most Holy Trinity", "Most Holy Trinity");
        }
    }}; /********** JAPAMALA END **********/


    /********** NOVENA START *****/
    HashMap<String, String> novenas = new HashMap<String, String>() {{

        // Novenas. In Malayalam mode most keys follow the NovenaN pattern, but positions come from
        // the titles, so the numbers set no order.
        if (MyApplication.getInstance().isMalayalamApp) {
            put("Novena0", "ഈശോയുടെ തിരുഹൃദയ നൊവേന");
            put("Novena1", "ഉണ്ണിയീശോയുടെ നൊവേന");
            put("Novena2", "നിത്യസഹായ മാതാവിനോടുള്ള നൊവേന");
            put("Novena3", "പരിശുദ്ധ വേളാങ്കണ്ണി മാതാവിനോടുള്ള നവനാള്‍ ജപം");
            put("Novena4", "ലൂര്‍ദ്ദ് മാതാവിനോടുള്ള നൊവേന");
            put("Novena5", "വിശുദ്ധ യൂദാസ്ലീഹായോടുള്ള നോവേന");
            put("Novena6", "വിശുദ്ധ അന്തോണീസിനോടുള്ള നോവേന");
            // This key does not follow the NovenaN pattern. Because ordering uses the title, the
            // entry still appears in its alphabetical place among the others.
            put("PDFNovenaKaruna", "കരുണയുടെ നൊവേന");
            put("Novena8", "\u0d35\u0d3f. \u0d17\u0d40\u0d35\u0d30\u0d4d\u200d\u0d17\u0d40\u0d38\u0d4d \u0d38\u0d39\u0d26\u0d3e\u0d2f\u0d41\u0d1f\u0d46 \u0d28\u0d4a\u0d35\u0d47\u0d28");
            put("Novena9", "വി. അല്‍ഫോന്‍സാമ്മ യോടുള്ള നൊവേന");
            put("Novena10", "വി.സെബസ്ത്യാനോസിന്റെ നൊവേന");
        } else {
            // English novena titles use mixed capitalisation and punctuation, and these decide the
            // order. '7 Gifts of Holy Ghost Novena' sorts first because a digit is below any
            // letter. Among titles starting with 'Novena', capital 'F' in 'Novena For Priests'
            // sorts before lowercase 'f' in 'Novena for Grace'.
            put("Novena of Confidence to the Sacred Heart", "Novena of Confidence to the Sacred Heart");
            put("Novena to the Sacred Heart", "Novena to the Sacred Heart");
            put("Sacred Heart of Jesus Novena", "Sacred Heart of Jesus Novena");
            put("Two Hearts Novena", "Two Hearts Novena");
            put("7 Gifts of Holy Ghost Novena", "7 Gifts of Holy Ghost Novena");
            put("Ascension Novena", "Ascension Novena");
            put("Assumption Novena", "Assumption Novena");
            put("Christ the King Novena", "Christ the King Novena");
            put("Christmas Novena", "Christmas Novena");
            put("Corpus Christi Novena", "Corpus Christi Novena");
            put("Divine Mercy Novena", "Divine Mercy Novena");
            put("For the Souls in Purgatory", "For the Souls in Purgatory");
            put("Holy Cross Novena", "Holy Cross Novena");
            put("Holy Family Novena", "Holy Family Novena");
            put("Holy Spirit Novena", "Holy Spirit Novena");
            put("Novena for Grace", "Novena for Grace");
            put("Novena for Pope Benedict XVI", "Novena for Pope Benedict XVI");
            put("Novena For Priests", "Novena For Priests");
            put("Novena to Our Lord of Transfiguration", "Novena to Our Lord of Transfiguration");
            put("Little Flower Novena", "Little Flower Novena");
            put("Maximilian Kolbe Novena", "Maximilian Kolbe Novena");
            put("Novena to St. Joseph (Short)", "Novena to St. Joseph (Short)");
            put("Novena to St. Joseph", "Novena to St. Joseph");
            put("Novena to St. Philomena", "Novena to St. Philomena");
            // 'St .Jude Novena' sorts before 'St. Ann Novena': after 'St', a space comes before a
            // period in code-unit order. 'St.Therese's 24 Glory Be to the Fathers' follows both,
            // because '.' followed by 'T' beats '.' followed by a space.
            put("St .Jude Novena", "St .Jude Novena");
            put("St. Ann Novena", "St. Ann Novena");
            put("St. Anthony Novena", "St. Anthony Novena");
            put("St. Benedict Novena", "St. Benedict Novena");
            put("St. Blaise Novena", "St. Blaise Novena");
            put("St. Edith Stein's Holy Spirit Novena", "St. Edith Stein's Holy Spirit Novena");
            put("St. Gerard Novena", "St. Gerard Novena");
            put("St. John Bosco Novena", "St. John Bosco Novena");
            put("St. John Vianney Novena", "St. John Vianney Novena");
            put("St. Peregrine Novena", "St. Peregrine Novena");
            put("St.Therese's 24 Glory Be to the Fathers", "St.Therese's 24 Glory Be to the Fathers");
            put("Hail Marys Novena", "Hail Marys Novena");
            put("Annunciation Novena", "Annunciation Novena");
            put("Immaculate Conception Novena", "Immaculate Conception Novena");
            put("Immaculate Heart Novena", "Immaculate Heart Novena");
            put("Miraculous Medal Novena", "Miraculous Medal Novena");
            put("Novena For Peace", "Novena For Peace");
            put("Our Lady Of Good Remedy", "Our Lady Of Good Remedy");
            put("Our Lady of Hope Novena", "Our Lady of Hope Novena");
            // The plain 'Our Lady of Lourdes Novena' is a prefix of this title, so it sorts before
            // this one even though it is put after it.
            put("Our Lady of Lourdes Novena  (Short)", "Our Lady of Lourdes Novena  (Short)");
            put("Our Lady of Lourdes Novena", "Our Lady of Lourdes Novena");
            put("Our Lady of Mt. Carmel Novena", "Our Lady of Mt. Carmel Novena");
            put("Our Lady of Pompei", "Our Lady of Pompei");
            put("Our Lady Of Sorrows Novena", "Our Lady Of Sorrows Novena");
            put("Our Lady Of The Rosary", "Our Lady Of The Rosary");
        }

    }}; /********** NOVENA END *****/


    /**** INTERCESSION PRAYERS START *****/

    HashMap<String, String> madhyathaPrayers = new HashMap<String, String>() {{
        // Intercession prayers. Malayalam keys are numbered as in the daily prayers and novenas,
        // and again the number does not fix the displayed position.
        if (MyApplication.getInstance().isMalayalamApp) {
            put("Madhyastha0", "വിശുദ്ധ എവുപ്രാസ്യമ്മ");
            put("Madhyastha1", "വാഴത്തപ്പെട്ട മറിയം ത്രേസ്യ");
            put("Madhyastha2", "വി.അന്തോണീസിനോടുള്ള പ്രാര്‍ത്ഥന");
            put("Madhyastha3", "വി.ഔസേപ്പിതാവിനോടുള്ള പ്രാര്‍ത്ഥന");
            put("Madhyastha4", "വി.റപ്പായേല്‍ മാലാഖ");
            put("Madhyastha5", "വിശുദ്ധ അന്നാമ്മ");
            put("Madhyastha6", "വിശുദ്ധ അല്‍ഫോന്‍സാമ");
            put("Madhyastha7", "വിശുദ്ധ ഗീവര്‍ഗ്ഗീസ് സഹദാ");
            put("Madhyastha8", "വിശുദ്ധ ചാവറ അച്ഛൻ");
            put("Madhyastha9", "വിശുദ്ധ ബനദിക്തോസ്");
            put("Madhyastha10", "\u0d35\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27 \u0d38\u0d46\u0d2c\u0d38\u0d4d\u0d24\u0d4d\u0d2f\u0d3e\u0d28\u0d4b\u0d38\u0d4d");
        } else {
            // '30 Days Prayer to St. Joseph' sorts first in this branch because a digit is below
            // any letter. The many 'Saint …' titles then order by the word after 'Saint '.
            put("30 Days Prayer to St. Joseph", "30 Days Prayer to St. Joseph");
            put("Devotion to St. Joseph", "Devotion to St. Joseph");
            put("Lorica of St. Patrick", "Lorica of St. Patrick");
            put("Memorare to St. Joseph", "Memorare to St. Joseph");
            put("Prayer for the Year of St. Paul", "Prayer for the Year of St. Paul");
            put("Saint Augustine of Hippo", "Saint Augustine of Hippo");
            put("Saint Benedict of Nursia", "Saint Benedict of Nursia");
            put("Saint Bonaventure", "Saint Bonaventure");
            put("Saint Cecilia", "Saint Cecilia");
            put("Saint Clare of Assisi", "Saint Clare of Assisi");
            put("Saint Ephrem", "Saint Ephrem");
            put("Saint Faustina's Prayer Before Eucharist", "Saint Faustina's Prayer Before Eucharist");
            put("Saint Francis of Assisi", "Saint Francis of Assisi");
            put("Saint Ignatius Prayer Against Depression", "Saint Ignatius Prayer Against Depression");
            put("Saint Joseph", "Saint Joseph");
            put("Saint Mary Magdalene", "Saint Mary Magdalene");
            put("Saint Michael the Archangel", "Saint Michael the Archangel");
            put("Saint Pio Prayer of Trust & Confidence", "Saint Pio Prayer of Trust & Confidence");
            put("Saint Teresa of Avila Prayer", "Saint Teresa of Avila Prayer");
            put("Saint Therese of Lisieux", "Saint Therese of Lisieux");
            put("Saint Thomas Aquinas", "Saint Thomas Aquinas");
        }
    }};

    /**** INTERCESSION PRAYERS END*****/


    /**** SONGS START *****/

    HashMap<String, String> songs = new HashMap<String, String>() {{
        // This map has no language check: the same Malayalam song titles, keyed Song0 to Song82,
        // are loaded in both modes. That gives 83 entries, the largest table in the class.
        put("Song0", "\u0d05\u0d15\u0d4d\u0d15\u0d30\u0d2f\u0d4d\u0d15\u0d4d\u0d15\u0d41 \u0d2f\u0d3e\u0d24\u0d4d\u0d30\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d02 \u0d38\u0d40\u0d2f\u0d4b\u0d28\u0d4d\u200d \u0d38\u0d1e\u0d4d\u0d1a\u0d3e\u0d30\u0d3f");
        put("Song1", "അഖിലേശ നന്ദനനു");
        put("Song2", "\u0d05\u0d24\u0d3f\u0d30\u0d41\u0d15\u0d33\u0d3f\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d4d\u0d24 \u0d38\u0d4d\u0d28\u0d47\u0d39\u0d02");
        put("Song3", "\u0d05\u0d28\u0d28\u0d4d\u0d24\u0d38\u0d4d\u0d28\u0d47\u0d39\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d4d\u200d \u0d06\u0d36\u0d4d\u0d30\u0d2f\u0d02 \u0d24\u0d47\u0d1f\u0d3f");
        put("Song4", "അനുപമസ്നേഹചൈതന്യമേ");
        put("Song5", "\u0d05\u0d28\u0d4d\u0d28\u0d4a\u0d30\u0d41 \u0d28\u0d3e\u0d33\u0d4d\u200d \u0d2c\u0d46\u0d24\u0d4d\u0d32\u0d46\u0d39\u0d46\u0d2e\u0d3f\u0d32\u0d4d\u200d");
        put("Song6", "അമ്മേ അമ്മേ തായേ");
        put("Song7", "\u0d05\u0d30\u0d42\u0d2a\u0d3f\u0d2f\u0d3e\u0d32\u0d4d\u200d \u0d28\u0d3f\u0d31\u0d2f\u0d3e\u0d28\u0d4d\u200d \u0d15\u0d35\u0d3f\u0d2f\u0d3e\u0d28\u0d4d\u200d");
        put("Song8", "അളവില്ലാ സ്നേഹം");
        put("Song9", "\u0d05\u0d33\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d3e\u0d30\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d2a\u0d42\u0d1c\u0d4d\u0d2f\u0d2c\u0d32\u0d3f\u0d35\u0d38\u0d4d\u0d24\u0d41\u0d35\u0d3e\u0d2f\u0d3f\u0d1f\u0d41\u0d02");
        put("Song10", "\u0d06\u0d15\u0d3e\u0d36\u0d2e\u0d47 \u0d15\u0d47\u0d33\u0d4d\u200d\u0d15\u0d4d\u0d15");
        put("Song11", "\u0d06\u0d24\u0d4d\u0d2e\u0d38\u0d28\u0d4d\u0d24\u0d4b\u0d37\u0d02 \u0d15\u0d4a\u0d23\u0d4d\u0d1f\u0d3e\u0d28\u0d28\u0d4d\u0d26\u0d3f\u0d2a\u0d4d\u0d2a\u0d3e\u0d28\u0d4d\u200d");
        put("Song12", "ആബാ ദൈവമേ, അലിയും സ്നേഹമേ");
        put("Song13", "ആരാധനയ്ക്കേറ്റം യോഗ്യനായവനേ");
        put("Song14", "\u0d06\u0d30\u0d3e\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41 \u0d1e\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d \u0d28\u0d3f\u0d28\u0d4d\u200d \u0d38\u0d28\u0d4d\u0d28\u0d3f\u0d27\u0d3f\u0d2f\u0d3f\u0d32\u0d4d");
        put("Song15", "ആരാധിക്കുന്നേന്‍, ഞങ്ങള്‍ ആരാധിക്കുന്നേന്‍");
        put("Song16", "\u0d06\u0d30\u0d3e\u0d27\u0d3f\u0d1a\u0d4d\u0d1a\u0d40\u0d1f\u0d3e\u0d02 \u0d15\u0d41\u0d2e\u0d4d\u0d2a\u0d3f\u0d1f\u0d4d\u0d1f\u0d3e\u0d30\u0d3e\u0d27\u0d3f\u0d1a\u0d4d\u0d1a\u0d40\u0d1f\u0d3e\u0d02");
        put("Song17", "ആശ്വാസത്തിൻ ഉറവിടമാം");
        put("Song18", "ആഹ്ലാദചിത്തരായ്");
        put("Song19", "ഈശോ നീ വന്നാലുമെന്‍");
        put("Song20", "\u0d08\u0d36\u0d4b \u0d28\u0d40\u0d2f\u0d46\u0d28\u0d4d\u200d \u0d1c\u0d40\u0d35\u0d28\u0d3f\u0d32\u0d4d\u200d \u0d28\u0d3f\u0d31\u0d2f\u0d47\u0d23\u0d02");
        put("Song21", "ഈശോ വസിക്കും കുടുംബം");
        put("Song22", "ഉണരൂ മനസ്സേ, പകരൂ ഗാനാമൃതം");
        put("Song23", "\u0d09\u0d23\u0d30\u0d4d\u200d\u0d35\u0d3f\u0d28\u0d4d\u200d \u0d35\u0d30\u0d02 \u0d32\u0d2d\u0d3f\u0d2a\u0d4d\u0d2a\u0d3e\u0d28\u0d4d\u200d");
        put("Song24", "എത്രയും ദയയുള്ള മാതാവേ");
        put("Song25", "എന്തതിശയമേ ദൈവത്തിന്‍ സ് നേഹം");
        put("Song26", "\u0d0e\u0d28\u0d4d\u0d28\u0d2e\u0d4d\u0d2e \u0d24\u0d28\u0d4d\u0d28\u0d41\u0d26\u0d30\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d4d\u200d");
        put("Song27", "\u0d0e\u0d28\u0d4d\u0d28\u0d46\u0d24\u0d4d\u0d24\u0d47\u0d1f\u0d3f \u0d35\u0d28\u0d4d\u0d28 \u0d2f\u0d47\u0d36\u0d41");
        put("Song28", "എന്നേശു നാഥനേ");
        put("Song29", "\u0d0e\u0d28\u0d4d\u0d28\u0d47\u0d36\u0d41\u0d35\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d3f\u0d32\u0d4d\u0d32\u0d46\u0d28\u0d3f\u0d15\u0d4d\u0d15\u0d4a\u0d30\u0d3e\u0d36\u0d4d\u0d30\u0d2f\u0d02 \u0d2d\u0d42\u0d35\u0d3f\u0d32\u0d4d");
        put("Song30", "എന്റെ ദൈവമേ, യേശുനാഥനേ");
        put("Song31", "\u0d12\u0d28\u0d4d\u0d28\u0d41 \u0d35\u0d3f\u0d33\u0d3f\u0d1a\u0d4d\u0d1a\u0d3e\u0d32\u0d4d\u200d \u0d13\u0d1f\u0d3f\u0d2f\u0d46\u0d28\u0d4d\u0d31\u0d46");
        put("Song32", "ഓ എന്‍ യേശുവേ, ഓ എന്‍ ജീവനേ");
        put("Song33", "\u0d15\u0d23\u0d4d\u0d23\u0d41\u0d28\u0d40\u0d30\u0d4d\u200d \u0d24\u0d3e\u0d34\u0d4d\u200c\u0d35\u0d30\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d1e\u0d3e\u0d28\u0d47\u0d31\u0d4d\u0d31\u0d02");
        put("Song34", "\u0d15\u0d23\u0d4d\u0d23\u0d41\u0d28\u0d40\u0d30\u0d4d\u200d \u0d24\u0d3e\u0d34\u0d4d\u0d35\u0d30\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d1e\u0d3e\u0d28\u0d47\u0d31\u0d4d\u0d31\u0d02");
        put("Song35", "\u0d15\u0d28\u0d3f\u0d35\u0d3f\u0d28\u0d4d\u200d \u0d15\u0d1f\u0d32\u0d47 \u0d15\u0d28\u0d4d\u0d2f\u0d3e\u0d15\u0d41\u0d2e\u0d3e\u0d30\u0d3e");
        put("Song36", "\u0d15\u0d30\u0d41\u0d23\u0d3e\u0d2e\u0d2f\u0d28\u0d47 \u0d15\u0d3e\u0d35\u0d32\u0d4d\u200d");
        put("Song37", "\u0d15\u0d3e\u0d32\u0d4d\u200d\u0d35\u0d30\u0d3f \u0d15\u0d41\u0d28\u0d4d\u0d28\u0d3f\u0d32\u0d46 \u0d15\u0d3e\u0d30\u0d41\u0d23\u0d4d\u0d2f\u0d2e\u0d47");
        put("Song38", "\u0d17\u0d3e\u0d17\u0d41\u0d32\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d3e \u0d2e\u0d32\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d28\u0d3f\u0d28\u0d4d\u0d28\u0d41\u0d02");
        put("Song39", "\u0d17\u0d4b\u0d32\u0d4d\u200d\u0d17\u0d4b\u0d25\u0d3e \u0d2e\u0d32\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d12\u0d30\u0d41");
        put("Song40", "\u0d1c\u0d31\u0d41\u0d38\u0d32\u0d47\u0d02 \u0d28\u0d3e\u0d2f\u0d15\u0d3e, \u0d17\u0d26\u0d4d\u0d17\u0d26\u0d02 \u0d15\u0d47\u0d33\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d41\u0d2e\u0d4b");
        put("Song41", "ജീവിതത്തോണി തുഴഞ്ഞു");
        put("Song42", "\u0d1e\u0d3e\u0d28\u0d41\u0d31\u0d19\u0d4d\u0d19\u0d3e\u0d28\u0d4d\u200d \u0d2a\u0d4b\u0d15\u0d41\u0d02 \u0d2e\u0d41\u0d2e\u0d4d\u0d2a\u0d3e\u0d2f\u0d4d");
        put("Song43", "\u0d1e\u0d3e\u0d28\u0d4d\u200d \u0d28\u0d3f\u0d28\u0d4d\u0d28\u0d46 \u0d38\u0d43\u0d37\u0d4d\u0d1f\u0d3f\u0d1a\u0d4d\u0d1a \u0d26\u0d48\u0d35\u0d02");
        put("Song44", "\u0d26\u0d3f\u0d35\u0d4d\u0d2f\u0d15\u0d3e\u0d30\u0d41\u0d23\u0d4d\u0d2f\u0d2e\u0d47 \u0d2c\u0d32\u0d3f\u0d35\u0d47\u0d26\u0d3f\u0d2f\u0d3f\u0d32\u0d4d\u200d");
        put("Song45", "ദു:ഖത്തിന്റെ പാന പാത്രം");
        put("Song46", "ദൈവ  പിതാവേ  അങ്ങയെ  ഞാന്‍");
        put("Song47", "\u0d26\u0d48\u0d35\u0d15\u0d43\u0d2a\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d1e\u0d3e\u0d28\u0d3e\u0d36\u0d4d\u0d30\u0d2f\u0d3f\u0d1a\u0d4d\u0d1a\u0d4d");
        put("Song48", "ദൈവസ്നേഹം വര്‍ണ്ണിച്ചീടാന്‍ വാക്കുകള്‍");
        put("Song49", "നന്ദി ദൈവമേ, നന്ദി ദൈവമേ");
        put("Song50", "നമ്മുടെ ദൈവമിതാ, നമ്മോടുകൂടെയിതാ");
        put("Song51", "\u0d28\u0d32\u0d4d\u0d32\u0d35\u0d28\u0d47 \u0d28\u0d32\u0d4d\u200d \u0d35\u0d34\u0d3f \u0d15\u0d3e\u0d1f\u0d4d\u0d1f\u0d3f");
        put("Song52", "നിത്യ വിശുദ്ധയാം കന്യാമറിയമേ");
        put("Song53", "\u0d28\u0d3f\u0d28\u0d15\u0d4d\u0d15\u0d3e\u0d2f\u0d46\u0d28\u0d4d\u200d \u0d1c\u0d40\u0d35\u0d28\u0d46");
        put("Song54", "നീയെന്നെ മറന്നോ നാഥാ");
        put("Song55", "പരിശുദ്ധാത്മാവേ നീ എഴുന്നള്ളി");
        put("Song56", "പറന്നു പറന്നു");
        put("Song57", "പാടും ഞാന്‍ എന്‍");
        put("Song58", "പിതാവേ അനന്തനന്മയാകും കരുണാമയാ");
        put("Song59", "പൈതലാം യേശുവെ");
        put("Song60", "പ്രഭാതത്തിലെന്നെ സമര്‍പ്പിച്ചു നാഥാ");
        put("Song61", "മനസ്സാകുമോ നാഥാ സുഖമാക്കുവാന്‍");
        put("Song62", "മനുഷ്യാ നീ മണ്ണാകുന്നു");
        put("Song63", "മലയാറ്റൂര്‍ മലയും കയറി");
        put("Song64", "മാര്‍ഗ്ഗംകളി");
        put("Song65", "മാലോകരേ, ഹാ! കേള്‍ക്കുക");
        put("Song66", "യേശു നല്ലവന്‍ അവന്‍ വല്ലഭന്‍");
        put("Song67", "യേശു വിളിക്കുന്നു");
        put("Song68", "യേശുനായക ശ്രീശാ നമോ");
        put("Song69", "യേശുവെപ്പോലെ ആകുവാന്‍");
        put("Song70", "രക്ഷകാ എന്റെ പാപഭാരമെല്ലാം");
        put("Song71", "ലോകം മുഴുവന്‍ സുഖം");
        put("Song72", "വാ വാ യേശുനാഥാ");
        put("Song73", "വിശ്വം കാക്കുന്ന നാഥാ");
        put("Song74", "വീണ പൂവിന്‍ വേദനയും");
        put("Song75", "ശാന്തിയേകുവാന്‍");
        put("Song76", "സാഗരങ്ങളെ ശാന്തമാക്കിയോന്‍");
        put("Song77", "\u0d38\u0d40\u0d2f\u0d4b\u0d28\u0d4d\u200d \u0d2f\u0d3e\u0d24\u0d4d\u0d30\u0d2f\u0d24\u0d3f\u0d32\u0d4d\u200d");
        put("Song78", "സ്തുതി സ്തുതി എന്‍ മനമേ");
        put("Song79", "സ്തുതി സ്തുതി നിനക്കേ");
        put("Song80", "സ്തോത്രം ചെയ്തീടുവേന്‍");
        put("Song81", "സ്വര്‍ഗ്ഗസ്ഥനാം പിതാവേ");
        put("Song82", "ഹല്ലേലൂയാ ഹല്ലേലൂയ പാടി");
    }};

    /*****SONGS END*****/

    /* Method to sort the Hashmap entries according to their values*/
    public LinkedHashMap<String, String> sortHashMapByValues(HashMap<String, String> hashMapToBeSorted) {
        // Keys and values are copied into lists, so the input map is only read. The ordering is
        // String natural order, which compares UTF-16 code units and ignores locale: digits and
        // spaces sort before letters, and uppercase before lowercase. Malayalam titles follow
        // code-point order, not a dictionary order for the language.
        List<String> mapKeys = new ArrayList<>(hashMapToBeSorted.keySet());
        List<String> mapValues = new ArrayList<>(hashMapToBeSorted.values());
        // Every value must be non-null, because comparing a null during natural-order sorting
        // throws a NullPointerException.
        Collections.sort(mapValues);
        // Keys are sorted too, so that when several entries share a title, the earliest slot for
        // that title goes to the smallest key. For example, if Song3 and Song10 had equal titles,
        // Song10 would come first, since '1' is below '3'.
        Collections.sort(mapKeys);

        // LinkedHashMap keeps insertion order. Entries are inserted in value order, so iterating
        // the result yields titles sorted. That insertion order is the sort.
        LinkedHashMap<String, String> sortedMap = new LinkedHashMap<>();

        Iterator<String> valueIt = mapValues.iterator();

        // Each pass of the outer loop takes one value slot and searches the remaining keys for one
        // that maps to it. There are exactly as many slots for a given value as keys holding it,
        // so every slot finds a partner.
        while (valueIt.hasNext()) {
            String val = valueIt.next();
            // A fresh iterator is created for each value so the search always starts from the
            // smallest remaining key. This is what makes tie-breaking follow key order.
            Iterator<String> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                String key = keyIt.next();
                // Reads the title for this key from the original map. The lists are only views of
                // its contents, so this lookup is the sole link between a key and its value.
                String comp1 = hashMapToBeSorted.get(key);

                // Compares with equals, not ==, so titles match by content. Two separately built
                // strings with the same characters count as equal, and they compete for keys in
                // key order.
                if (comp1.equals(val)) {
                    // Removing the matched key is what lets duplicate titles map to distinct keys.
                    // Without it, a second equal value would find the same key again, and put
                    // would overwrite that key, so the other key would be lost. Example: {b:X,
                    // a:X, c:W} gives values [W, X, X] and keys [a, b, c]; W takes c, the first X
                    // takes a, the second X takes b, giving c, a, b.
                    keyIt.remove();
                    sortedMap.put(key, val);
                    // Stops after one key per value slot, so each slot yields exactly one entry.
                    // Together with the removal, every input key appears once in the result.
                    break;
                }
            }
        }
        // The nested scan is quadratic in the number of entries. For the 83 songs that is at most
        // a few thousand comparisons per call. An empty input skips both loops and returns an
        // empty map.
        return sortedMap;
    }

    /* Method is used to return the sorted hashmap according to the requested item number */


    public HashMap<String, String> getValuesForType(int itemType) {

        // Declared as LinkedHashMap while the method returns HashMap. Callers receive a
        // LinkedHashMap whose iteration order carries the sort, and copying it into a plain
        // HashMap would discard that order.
        LinkedHashMap<String, String> hm;

        switch (itemType) { // 0 - pothuprarthanana, 1 -Prabodanajapangal, 2 - anudhina prarthana, 3 - yaama,
            // 4- Japamala , 5 - novenas 6 - madhyastha 7- songs
            case 0:
                // Each call sorts again, and nothing is cached. Two calls for the same type return
                // separate maps with the same content, so a caller may modify its copy without
                // affecting later calls.
                hm = sortHashMapByValues(pothuPrarthanakal);
                break;

            case 1:
                hm = sortHashMapByValues(prabodhanaJapangal);
                break;

            case 2:
                hm = sortHashMapByValues(anudhinaPrayers);
                break;

            case 3:
                hm = sortHashMapByValues(yaamaPrayers);
                break;

            case 4:
                hm = sortHashMapByValues(japamaalakal);
                break;

            case 5:
                hm = sortHashMapByValues(novenas);
                break;

            case 6:
                hm = sortHashMapByValues(madhyathaPrayers);
                break;

            case 7:
                // Songs give the same result in both language modes, because their table ignores
                // the flag.
                hm = sortHashMapByValues(songs);
                break;

            // Any other number, including negatives, falls back to the general prayers, the same
            // as case 0. An unknown type therefore never yields null, but it also cannot be told
            // apart from 0 by the result.
            default:
                hm = sortHashMapByValues(pothuPrarthanakal);
                break;
        }
        // The returned map is newly built on every call and is never stored in a field of this
        // object.
        return hm;
    }
}
