/*
 * Shows the comments for one business id, filtered by tag. initData2 fills queryParam from the
 * intent, sets up both lists and starts loadStatistics. showTags turns the statistics into tags,
 * selects the first one and calls refreshList. refreshList and the load-more listener both feed
 * loadComments, which posts queryParam and merges pages into the shared comments list.
 * loadGeneration ties each response to the refresh that sent it, so stale replies cannot overwrite
 * newer data. Comments are never requested before the tags arrive, because queryParam.tagId is
 * only set in showTags.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.RecyPersonalTagsAdapter;
import cn.cyrero.payboapp.adapter.UserEvaluationAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.QueryCommentParam;
import cn.cyrero.payboapp.bean.result.CommentStatisticsBean;
import cn.cyrero.payboapp.bean.result.ListCommentBean;
import cn.cyrero.payboapp.listener.VisibilityCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.JsonUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.PageEmptyView;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人评论或用户评论
 */
public class UserEvaluationActivity extends BaseActivity implements VisibilityCallback {
    @BindView(R.id.recy_tag)
    RecyclerView recyTag;
    @BindView(R.id.recy_evaluation)
    RecyclerView recyEvaluation;
    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.lay_empty)
    PageEmptyView layEmpty;

    private UserEvaluationAdapter adapter;
    /**
     * Starts at 1. Page 1 replaces the accumulated list and later pages append to it. The listener
     * on getLoadMoreModule() raises this before each further load.
     */
    private int pageIndex = 1;
    /**
     * refreshList raises this value. Each loadComments call captures it, and its callbacks drop
     * the response if it has changed since. For example, a tag switch while page 2 is in flight
     * moves the value from 0 to 1, so the page 2 reply that captured 0 is discarded.
     */
    private int loadGeneration;
    private QueryCommentParam queryParam = new QueryCommentParam();
    /**
     * The single accumulated list handed to the adapter. It is cleared only when a page 1 response
     * is accepted.
     */
    private List<ListCommentBean.DataBean.CommentInfoVO> comments = new ArrayList<>();

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        // A missing id becomes 0. A targetBizType of 1 picks the personal-evaluation title, and
        // any other value, including the default 0, picks the user-evaluation title.
        long id = getIntent().getLongExtra("intent_extra_data", 0);
        int targetBizType = getIntent().getIntExtra("targetBizType", 0);
        setTitle(targetBizType == 1 ? R.string.str_personal_evaluation_t : R.string.str_title_user_evaluation);
        queryParam.bizId = id;
        // pageSize is also the threshold loadComments uses to decide that no later page exists.
        queryParam.pageSize = 20;
        queryParam.commentBizType = 1;
        queryParam.targetBizType = targetBizType;
        // A pull-to-refresh reloads page 1 with whatever tagId is currently selected.
        ActivityUtils.setRefreshListener(layRefresh, () -> {
            refreshList();
        }, 0);
        FlowLayoutManager layoutManager = new FlowLayoutManager();//创建布局管理
        recyTag.setLayoutManager(layoutManager);
        recyTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(this, 12), this.getResources().getColor(R.color.white)));
        recyTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 12), this.getResources().getColor(R.color.white)));
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyEvaluation.setLayoutManager(layoutManager2);
        recyEvaluation.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 25), this.getResources().getColor(R.color.white)));
        adapter = new UserEvaluationAdapter();
        // Three images share the width left after 78dp of margins. For example, if 78dp is 234px
        // on a 1080px-wide screen, each image is (1080-234)/3 = 282px.
        int width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 78)) / 3;
        adapter.setImageSize(width);
        recyEvaluation.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onError lowers it again if the
                // request fails.
                pageIndex++;
                loadComments();
            }
        });
        // Only statistics are requested here. The first comment load waits for showTags, so with
        // no tags no comment request is ever made.
        loadStatistics();
    }

    void loadStatistics() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", queryParam.bizId);
        // Statistics are keyed only by bizId. The selected tag does not affect them.
        HttpClient.get(this, ApiUrls.getCommentStatisticsId(), param, CommentStatisticsBean.class, new ResultCallback<CommentStatisticsBean>() {
            @Override
            public void onSuccess(CommentStatisticsBean result) {
                if (result.isCodeSuccess()) {
                    showTags(result.data);
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only a toast appears, and no tag list or comment load follows.
                showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    void loadComments() {
        queryParam.pageIndex = pageIndex;
        // Captured now so the callbacks can compare it with the value current when the reply
        // arrives.
        final int requestGeneration = loadGeneration;
        HttpClient.post(this, ApiUrls.pageCommentSelective(), JsonUtils.toJson(queryParam), ListCommentBean.class, new ResultCallback<ListCommentBean>() {
            @Override
            public void onSuccess(ListCommentBean result) {
                // A reply to a request sent before the latest refresh is ignored completely,
                // including its list data.
                if (requestGeneration != loadGeneration) {
                    return;
                }
                if (result.isCodeSuccess()) {
                    // Responses sent before the latest refresh or tag switch are dropped above, so
                    // pageIndex still matches the page that was requested.
                    // Page 1 drops earlier items so a refresh or tag switch does not mix old and
                    // new comments.
                    if (pageIndex == 1) {
                        comments.clear();
                    }
                    int count = 0;
                    // A missing data block counts as zero items. On a later page that leads to
                    // loadMoreEnd().
                    if (result.data != null && result.data.data != null) {
                        count = result.data.data.size();
                        comments.addAll(result.data.data);
                    }
                    // The same list object is passed each time, now holding all pages accepted so
                    // far.
                    adapter.setList(comments);
                    // Page 1 never touches the load-more state. On later pages a short page calls
                    // loadMoreEnd() and a full page calls loadMoreComplete(). With pageSize 20,
                    // 7 items call loadMoreEnd() and 20 items call loadMoreComplete().
                    if (pageIndex != 1) {
                        if (count < queryParam.pageSize) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors from superseded requests are dropped too, so they cannot roll back the
                // page of a newer load.
                if (requestGeneration != loadGeneration) {
                    return;
                }
                showToast(msg);
                // A failed later page restores the previous page number so the next load-more
                // retries it. For example, page 3 failing sets pageIndex back to 2, and the next
                // scroll requests 3 again. A failed page 1 only shows the toast.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onComplete() {
                // Stops the refresh spinner that refreshList turned on through onHide.
                onShow();
            }
        });
    }

    void refreshList() {
        pageIndex = 1;
        // The generation must change before loadComments runs so the new request captures the new
        // value and older replies fail the check.
        loadGeneration++;
        onHide();
        loadComments();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_evaluation;
    }

    @Override
    public void onShow() {
        // layRefresh is checked for null because unbind clears the bound views.
        if (layRefresh != null && layRefresh.isRefreshing()) {
            layRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onHide() {
        // Shows the spinner only if it is not already running, so a pull-to-refresh that started
        // it is left as is.
        if (layRefresh != null && !layRefresh.isRefreshing()) {
            layRefresh.setRefreshing(true);
        }
    }

    void showTags(CommentStatisticsBean.DataBean data) {
        // With no statistics or an empty tag list, the empty view is shown and nothing else is set
        // up, so no comments are loaded.
        if (data == null || data.tagStatisticsList == null || data.tagStatisticsList.size() <= 0) {
            layEmpty.setVisibility(View.VISIBLE);
            return;
        }
        List<StringKeyValueBean> tags = new ArrayList<>();
        for (CommentStatisticsBean.DataBean.TagStatisticsListBean bean : data.tagStatisticsList) {
            StringKeyValueBean tag = new StringKeyValueBean();
            // A tagId of -1 shows only the description. Any other tag gets its count appended, so
            // desc "Good" with value 12 becomes "Good 12".
            tag.key = bean.tagId == -1 ? bean.desc : bean.desc + " " + bean.value;
            tag.id = bean.tagId;
            tags.add(tag);
        }
        // The first tag starts selected, and its id filters the initial comment load started on
        // the next line.
        tags.get(0).isSelect = true;
        queryParam.tagId = tags.get(0).id;
        refreshList();
        RecyPersonalTagsAdapter tagAdapter = new RecyPersonalTagsAdapter(R.layout.adapter_live_room_album_tags_item);
        recyTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A click clears every selection, marks the clicked tag, redraws the tags, then
                // reloads page 1 for the new tagId.
                for (StringKeyValueBean t : tags) {
                    t.isSelect = false;
                }
                tags.get(i).isSelect = true;
                tagAdapter.setList(tags);
                queryParam.tagId = tags.get(i).id;
                refreshList();
            }
        });
        tagAdapter.setList(tags);
    }
}
