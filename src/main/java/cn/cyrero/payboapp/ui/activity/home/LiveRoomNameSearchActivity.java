/*
 * Screen where the user types or picks a live-room name keyword and gets it back as the activity
 * result. Earlier keywords are loaded as a JSON string list stored through SpUtils and shown as
 * tags in a flow layout. Submitting a new keyword or tapping a tag moves that keyword to the front
 * of the history, saves the list, and finishes with RESULT_OK. The delete button empties the
 * stored history and the on-screen list.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.NewTagsAdapter;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.SpUtils;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomNameSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search)
    EditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.imv_delete)
    ImageView imvDelete;
    @BindView(R.id.recy_history)
    FlowRecyclerView recyHistory;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;
    /**
     * This list is passed to the adapter, and tag taps index into it, so its order must match the
     * order of the displayed tags.
     */
    List<String> keywordHistory = new ArrayList<>();
    NewTagsAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_name_search;
    }

    @Override
    protected void initData2() {
        // The @BindView fields stay null until this call, so it must come before any of them is
        // used below.
        ButterKnife.bind(this);
        tvSearch.setOnClickListener(this);
        imvDelete.setOnClickListener(this);
        titleBar.getLine().setVisibility(View.INVISIBLE);

        FlowLayoutManager mManager = new FlowLayoutManager();
        recyHistory.setLayoutManager(mManager);
        // Two decorations add a 6dp horizontal gap and a 7dp vertical gap, drawn in white, between
        // the history tags.
        recyHistory.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(this, 6.0F), getResources().getColor(R.color.white)));
        recyHistory.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 7.0F), getResources().getColor(R.color.white)));

        adapter = new NewTagsAdapter(R.layout.adapter_new_tags_item4);
        recyHistory.setAdapter(adapter);
        // The tapped position indexes keywordHistory, so tapping a tag resubmits its keyword
        // exactly as if it had been typed.
        adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view, position) -> {
            finishWithKeyword(keywordHistory.get(position));
        });

        // An empty string means no saved history, whether the key was never written or was cleared
        // by the delete button.
        String history = SpUtils.get(this, "key_search_history_keyword", "");
        if (!TextUtils.isEmpty(history)) {
            keywordHistory.addAll(GsonUtils.fromJsonToList(history, String.class));
        }
        // INVISIBLE hides the history header but keeps its space in the layout.
        layTitle.setVisibility(keywordHistory.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        adapter.setList(keywordHistory);
    }

    public void finishWithKeyword(String keyword) {
        // This deduplicates the history. For example, with history [a, b, c], picking b gives [b,
        // a, c], while a new keyword d gives [d, a, b, c]. No size limit is applied.
        if (keywordHistory.contains(keyword)) {
            keywordHistory.remove(keyword);
        }
        keywordHistory.add(0, keyword);
        SpUtils.put(this, "key_search_history_keyword", GsonUtils.toJson(keywordHistory));
        Intent mIntent = new Intent();
        // The caller reads the chosen keyword from the "intent_extra_data" extra of the RESULT_OK
        // intent.
        mIntent.putExtra("intent_extra_data", keyword);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String keyword = getText(etInput);
                // Empty input only shows a toast; the screen stays open and the history is left
                // unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    showToast(R.string.str_h_input_live_room);
                    return;
                }
                finishWithKeyword(keyword);
                break;
            case R.id.imv_delete:
                // Stores the empty string that the loading step in initData2 treats as no history.
                SpUtils.put(this, "key_search_history_keyword", "");
                recyHistory.setVisibility(View.GONE);
                keywordHistory.clear();
                adapter.setList(keywordHistory);
                break;
        }
    }
}
