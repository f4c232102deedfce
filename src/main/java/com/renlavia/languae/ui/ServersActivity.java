/*
 * Server picker. It turns the cached VPN config into Server rows, shows them in a RecyclerView
 * with a small native ad, and returns the chosen Server to the caller as a result under
 * result_key. A row tap also records its position in VpnManager. The smart button picks at random
 * among the first three rows. The selected row survives recreation through the saved state.
 */
package com.renlavia.languae.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.VpnManager;
import com.renlavia.languae.adapter.ServerListAdapter;
import com.renlavia.languae.interfaces.ItemClickListener;
import com.renlavia.languae.model.Server;
import com.renlavia.languae.model.VpnConfigModel;
import com.renlavia.languae.utilities.FlagUrlUtils;

import java.util.ArrayList;
import java.util.Random;

public class ServersActivity extends ComoActivity implements ItemClickListener {
    private RecyclerView serverListRv;
    /**
     * Backs the adapter, so adapter positions and the smart pick index into this same list.
     */
    private ArrayList<Server> serverLists;
    private ServerListAdapter serverListAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        Toolbar uToolbar= findViewById(R.id.ser_title);
        setSupportActionBar(uToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        loadServerListRv();
        setClickListeners();

        // 恢复选中状态
        if (savedInstanceState != null) {
            // Defaults to -1 when nothing was saved. The adapter exists here because
            // loadServerListRv ran first.
            int selectedPosition = savedInstanceState.getInt("SELECTED_POSITION", -1);
            serverListAdapter.setSelectedPosition(selectedPosition);
        }
    }

    private void loadServerListRv(){
        serverListRv = findViewById(R.id.serverListRv);
        serverListRv.setHasFixedSize(true);
        serverListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        serverLists = getServerList();
        serverListAdapter = new ServerListAdapter(serverLists, this);
        serverListRv.setAdapter(serverListAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存 serverListAdapter 的选中状态
        if (serverListAdapter != null) {
            outState.putInt("SELECTED_POSITION", serverListAdapter.getSelectedPosition());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen loads the native ad again.
        NativeUtil.instance().loadAd(this, "all_native_server", findViewById(R.id.servers_native),R.layout.ad_style_small);
    }

    private ArrayList getServerList(){
        ArrayList<Server> serverList = new ArrayList<Server>();
        // Yields an empty list when no config is cached.
        if (VpnManager.getCachedVpnConfig() != null) {
            for (VpnConfigModel.VpnInfoDetail item : VpnManager.getCachedVpnConfig().vpnInfo) {
                // For example, flag us gives allflag_us. When no drawable has that name,
                // getIdentifier returns 0 and the entry is skipped, so positions here can differ
                // from positions in vpnInfo.
                String flagName = "allflag_"+item.flag;
                int flagResId = getResources().getIdentifier(flagName, "drawable",
                        getPackageName());
                if (flagResId != 0) {
                    serverList.add(new Server(item.name,item.country, FlagUrlUtils.getImgURL(flagResId),
                            item.config, item.serverIp, item.username,item.password));
                }
            }
        }
        return serverList;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void setClickListeners(){
        setSingleClickListener(findViewById(R.id.back_left), view -> handleBackClick(this, view));
        setSingleClickListener(findViewById(R.id.smart_list), view -> {
            // With no server listed there is nothing to pick, and the screen stays open.
            if (serverLists.isEmpty()) {
                return;
            }
            // With 2 rows, nextInt(2) yields 0 or 1; with 10 rows, nextInt(3) yields 0 to 2.
            // Unlike clickedItem, this path leaves VpnManager's selected position unchanged.
            Random random = new Random();
            int randomNumber;
            if(serverLists.size()<3){
                randomNumber = random.nextInt(serverLists.size());
            } else {
                randomNumber = random.nextInt(3);
            }

            Intent intent = new Intent();
            intent.putExtra("result_key", serverLists.get(randomNumber));
            setResult(Activity.RESULT_OK, intent);
            finish();
     });
    }

    @Override
    public void clickedItem(int position) {
        // Records the position, then returns the Server at that position. The position must lie
        // within serverLists.
        VpnManager.instance().setSelectedPosition(position);
        Intent intent = new Intent();
        intent.putExtra("result_key", serverLists.get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static void handleBackClick(ServersActivity activity, View view) {
        activity.onBackClick(view);
    }

    @Override
    public void onBackPressed(){
        super.showAdAndBack("all_lis_serve_back", VpnMainActivity.class);
    }
}
