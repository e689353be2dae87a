/*
 * Lists stored messages. onCreate loads them once through MessagesManagement, toggles the
 * empty-state text, then builds the RecyclerView with a MessageAdapter and a divider. The adapter
 * calls back into showMessageDetails for a dialog, and into showNoData when the last row is
 * deleted; both work on the same messageList. mContext must be set before getMessageList and
 * setMessageAdapter run, since both read it.
 */
package com.telratec.catholicprayers.activity.messages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.BaseActivity;
import com.telratec.catholicprayers.activity.PushWebview;
import com.telratec.catholicprayers.database.Message;
import com.telratec.catholicprayers.database.MessagesManagement;

import java.lang.ref.WeakReference;
import java.util.List;

public class MessagesActivity extends BaseActivity
{
	private RecyclerView rvMessage;
	private TextView tvNoMsg;
	private MessageAdapter messageAdapter;
	private List<Message> messageList;
	/**
	 * Weak reference to this activity, read through get() for the database helper, the layout
	 * manager and the dialog.
	 */
	private WeakReference<Context> mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messages);
		mContext = new WeakReference< Context >(this);

		rvMessage = findViewById(R.id.rvMessage);
		tvNoMsg = findViewById(R.id.tvNoMsg);

		messageList =getMessageList();

		// showNoData's flag means "there is data", so an empty list passes false and tvNoMsg
		// becomes visible.
		if(messageList.size()==0){
			showNoData(false);
		}else{
			showNoData(true);
		}

		setMessageAdapter();

		setupAdAtBottom();
	}

	private void setMessageAdapter()
	{
		rvMessage.setNestedScrollingEnabled(false);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext.get());
		rvMessage.setLayoutManager(mLayoutManager);
		rvMessage.setItemAnimator(new DefaultItemAnimator());

		// Change animations are turned off so that rebinding a row does not cross-fade it.
		RecyclerView.ItemAnimator itemAnimator = rvMessage.getItemAnimator();
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvMessage.getContext());
		rvMessage.addItemDecoration(dividerItemDecoration);
		if(itemAnimator instanceof DefaultItemAnimator)
		{
			((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		messageAdapter = new MessageAdapter(messageList, mContext.get(), this);
		rvMessage.setAdapter(messageAdapter);
	}

	private List<Message> getMessageList() {
		MessagesManagement manage = new MessagesManagement(mContext.get());
		List<Message> messageList = manage.getMessageList();
		// The helper is closed right after reading, before the list is handed to the adapter.
		manage.close();
		return messageList;
	}

	public void showMessageDetails(final Message message)
	{
		// A message with a null title shows nothing when tapped. The body is optional, and the
		// "Read more" button is added only when a link exists; it opens PushWebview with the link
		// in the "link" extra.
		if(message.getTitle()!=null){
			AlertDialog alertDialog = new AlertDialog.Builder(mContext.get()).create();
			alertDialog.setTitle(message.getTitle());
			if(message.getBody()!=null){
				alertDialog.setMessage( message.getBody());
			}

			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE ,"DISMISS",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			if(message.getLink()!=null){
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Read more",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								//Load Custom Webviews//
								Intent i = new Intent(mContext.get(), PushWebview.class);
								i.putExtra("link",message.getLink());
                                startActivity(i);

							}
						});
			}

			alertDialog.show();
		}
	}

	/**
	 * true hides the empty-message text and false shows it.
	 */
	public void showNoData(boolean data){
		if(data){
			tvNoMsg.setVisibility(View.GONE);
		}else{
			tvNoMsg.setVisibility(View.VISIBLE);
		}
	}
}
