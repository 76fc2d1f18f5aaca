/*
 * Connects LiveRoomAlbumActivity's views to its fields: the tag, video and image RecyclerViews,
 * the video and image title TextViews, and the CustomScrollView. It looks each one up by id under
 * the activity's decor view, or under a given root, and casts it to the field's type. A view that
 * is missing or of the wrong type fails at bind time instead of later as a null field. unbind sets
 * all six fields back to null and drops the target.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CustomScrollView;

public class LiveRoomAlbumActivity_ViewBinding implements Unbinder {
    private LiveRoomAlbumActivity target;

    @UiThread
    public LiveRoomAlbumActivity_ViewBinding(LiveRoomAlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRoomAlbumActivity_ViewBinding(LiveRoomAlbumActivity target, View source) {
        this.target = target;

        target.recyTag = Utils.findRequiredViewAsType(source, R.id.recy_tag, "field 'recyTag'", RecyclerView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.recyVideo = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recyVideo'", RecyclerView.class);
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
        target.recyImage = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recyImage'", RecyclerView.class);
        target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomAlbumActivity target = this.target;
        // target is set to null before the fields are cleared, so calling unbind a second time
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyTag = null;
        target.tvVideo = null;
        target.recyVideo = null;
        target.tvImage = null;
        target.recyImage = null;
        target.scrollMain = null;
    }
}
