/*
 * Binds a list of Server entries into RecyclerView rows inflated from server_item_list, filling
 * text views and loading a flag image with Glide, and tracks one selected row. The selection
 * starts from VpnManager's selected position and can be replaced through setSelectedPosition,
 * which redraws every row. It also changes when a row is clicked: that path redraws the old and
 * new rows and reports the new position to the Context, which must implement ItemClickListener.
 * Clicks on the row layout and, through ClickRouter, on the item view follow the same rule.
 */
package com.renlavia.languae.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.VpnManager;
import com.renlavia.languae.interfaces.ItemClickListener;
import com.renlavia.languae.model.Server;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.MyViewHolder> {

    private final ArrayList<Server> serverLists;
    private Context mContext;

    private ItemClickListener listener;
    /**
     * Read once from VpnManager when the adapter is created; later selection changes come only
     * from clicks or setSelectedPosition.
     */
    private int selectedPosition = VpnManager.instance().getSelectedPosition();

    public ServerListAdapter(ArrayList<Server> serverLists, Context mContext) {
        this.serverLists = serverLists;
        this.mContext = mContext;
        // The Context must implement ItemClickListener, or construction fails with
        // ClassCastException.
        listener = (ItemClickListener) mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.server_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Server server = serverLists.get(position);
        holder.serverCountry.setText(server.getName());
        holder.serverCity.setText(server.getCountry());
        // Load the flag image into the icon
        String flagUrl = server.getFlagUrl();
        Glide.with(mContext).load(flagUrl).into(holder.serverIcon);
        boolean isChecked = (selectedPosition == position);
        holder.serverItemLayout.setSelected(isChecked);
        // This second call sets the final selected state, comparing against the holder's adapter
        // position.
        holder.serverItemLayout.setSelected(selectedPosition == holder.getAdapterPosition());
        // A click is ignored when the holder has no adapter position (NO_POSITION) or the row is
        // already selected. Otherwise the old and new rows are both redrawn so only one shows as
        // selected, and then the listener gets the new position.
        holder.serverItemLayout.setOnClickListener(v -> {
            int currentPos = holder.getAdapterPosition();
            if (currentPos != RecyclerView.NO_POSITION && currentPos != selectedPosition) {
                // Example: with row 2 selected, tapping row 5 redraws rows 2 and 5, stores 5 and
                // passes 5 to the listener.
                notifyItemChanged(selectedPosition);
                selectedPosition = currentPos;
                notifyItemChanged(selectedPosition);
                listener.clickedItem(currentPos);

            }
        });

    }

    @Override
    public int getItemCount() {
        return serverLists.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The previous position is overwritten without being kept, so every row is rebound rather
        // than just the old and new ones.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout serverItemLayout;
        TextView serverCountry, serverCity;
        ImageView serverIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            serverItemLayout = itemView.findViewById(R.id.serverItemLayout);
            serverIcon = itemView.findViewById(R.id.iconImg);
            serverCountry = itemView.findViewById(R.id.countryTv);
            serverCity = itemView.findViewById(R.id.cityTv);
            // Item view clicks reach onItemClick through ClickRouter kind 0 and follow the same
            // rule as the row listener set in onBindViewHolder.
            itemView.setOnClickListener(new ClickRouter(0, this));
        }

        public static void handleClick(MyViewHolder holder, View view) {
            holder.onItemClick(view);
        }

        private void onItemClick(View view) {
            int currentPos = getAdapterPosition();
            // As an inner class, the holder reads and writes the adapter's selectedPosition and
            // listener directly.
            if (currentPos != RecyclerView.NO_POSITION && currentPos != selectedPosition) {
                notifyItemChanged(selectedPosition);
                selectedPosition = currentPos;
                notifyItemChanged(selectedPosition);
                listener.clickedItem(currentPos);
            }
        }
    }

}
