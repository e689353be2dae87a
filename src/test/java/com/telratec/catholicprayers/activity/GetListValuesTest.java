package com.telratec.catholicprayers.activity;

import static org.junit.Assert.assertEquals;

import com.telratec.catholicprayers.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each section type's list sorted by title, in the app's language. */
public class GetListValuesTest extends AppTestBase {

    private static List<String> titles(Map<String, String> list) {
        return new ArrayList<>(list.values());
    }

    @Test
    public void listsAreSortedByTitleInTheAppsLanguage() {
        List<String> songs = titles(new GetListValues().getValuesForType(7));
        List<String> sorted = new ArrayList<>(songs);
        sorted.sort(null);
        assertEquals(sorted, songs);
        assertEquals("ചെറിയ ഒപ്പീസ്", new GetListValues().getValuesForType(0).get("SmallDeathPrayer"));

        app.isMalayalamApp = false;
        List<String> english = titles(new GetListValues().getValuesForType(0));
        assertEquals("An Act of Consecration to The Sacred Heart of Jesus", english.get(0));
        assertEquals("An Act of Spiritual Communion", english.get(1));
        assertEquals("An Act of contrition", english.get(2));
    }

    @Test
    public void equalTitlesKeepEveryKeyAndAnUnknownTypeGivesTypeZero() {
        GetListValues values = new GetListValues();
        HashMap<String, String> twins = new HashMap<>(Map.of("B", "Same", "A", "Same", "C", "Alpha"));
        assertEquals(List.of("C", "A", "B"), new ArrayList<>(values.sortHashMapByValues(twins).keySet()));
        assertEquals(values.getValuesForType(0), values.getValuesForType(42));
        assertEquals(values.getValuesForType(0), values.getValuesForType(-1));
    }
}
