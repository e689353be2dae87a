/*
 * Shows stored messages as rows with a title and a body. Tapping a row calls
 * MessagesActivity.showMessageDetails, and tapping the delete icon removes the message from the
 * database through MessagesManagement. The list is the one the activity passes in and is changed
 * in place on delete. When a delete leaves it empty, the activity is told to show its empty-state
 * text.
 */
package com.telratec.catholicprayers.activity.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.database.Message;
import com.telratec.catholicprayers.database.MessagesManagement;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder>
{
	private List<Message> messageList;
	private MessagesActivity mCallBack;
	private Context mContext;

	public MessageAdapter (List<Message> messageList, Context context, MessagesActivity messagesRemote)
	{
		this.messageList = messageList;
		this.mContext=context;
		this.mCallBack = messagesRemote;
	}

	/**
	 * The child views are filled in by onCreateViewHolder, not by this constructor.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder
	{
		public TextView tvTitle, tvBody;
		public ImageView ivDelete;
		public LinearLayout llMain;
		public View mView;
		public MyViewHolder(View view)
		{
			super(view);
			mView = view;
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
		MyViewHolder holder = new MyViewHolder(itemView);
		holder.tvTitle = itemView.findViewById(R.id.tvTitle);
		holder.tvBody = itemView.findViewById(R.id.tvBody);
		holder.llMain = itemView.findViewById(R.id.llMain);
		holder.ivDelete = itemView.findViewById(R.id.ivDelete);
		return holder;
	}

	@Override
	public void onBindViewHolder(final MessageAdapter.MyViewHolder holder, final int position)
	{
		final Message message = messageList.get(position);
		// Title and body are set only when non-empty; otherwise a recycled row's old text is cleared.
		if(!TextUtils.isEmpty(message.getTitle()))
		{
			holder.tvTitle.setText(message.getTitle());
		}
		else
		{
			holder.tvTitle.setText(null);
		}

		if(!TextUtils.isEmpty(message.getBody()))
		{
			holder.tvBody.setText(message.getBody());
		}
		else
		{
			holder.tvBody.setText(null);
		}

		holder.llMain.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mCallBack.showMessageDetails(message);
			}
		});

		holder.ivDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The row is removed only when the database reports a positive deleted count.
				// Removal is by the bound object rather than by position, so a captured position
				// made stale by earlier deletions does not matter.
				int delete_count= new MessagesManagement(mContext).deleteMessage(message.getId());
				if(delete_count >0){
					messageList.remove(message);
					notifyDataSetChanged();
				}

				// This check runs even when the delete failed. Passing false means "no data",
				// which makes the activity show its empty-message text.
				if(messageList.size() == 0){
					mCallBack.showNoData(false);
					notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Assumes messageList is non-null.
		return messageList.size();
	}
}
