/*
 * Applies a PicVideoSelectBean to a picture tile. setPicVideoSelectBean or invalidateAll sets a
 * dirty bit under the lock and asks for a rebind. executeBindings takes and clears the bits, reads
 * the bean's type and media, and picks the media path. It shows the delete button and loads the
 * picture only for type 1. For any other type ivPic is not written, so it keeps whatever image it
 * already shows.
 */
package cn.cyrero.payboapp.databinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding: slot 1 is the picture, slot 2 its delete button, shown for chosen pictures
 * (type 1) only; the add tiles get their image from the adapter. Dirty bit 0x1 is
 * picVideoSelectBean, 0x2 invalidateAll.
 */
public class ItemPicVideoSelectPicBindingImpl extends ItemPicVideoSelectPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPicVideoSelectPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root FrameLayout in 0, the picture in 1 and the delete button
        // in 2. No views are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPicVideoSelectPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivDelete.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared after lookup, and the root is tagged with this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, so executeBindings runs the
                // same path as for a new bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only picVideoSelectBean is accepted. Any other id returns false, and a value of another
        // type fails at the cast.
        if (BR.picVideoSelectBean == variableId) {
            setPicVideoSelectBean((cn.cyrero.payboapp.bean.other.PicVideoSelectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicVideoSelectBean(@Nullable cn.cyrero.payboapp.bean.other.PicVideoSelectBean PicVideoSelectBean) {
        this.mPicVideoSelectBean = PicVideoSelectBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change first. The views update only when the
        // scheduled pass runs.
        notifyPropertyChanged(BR.picVideoSelectBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked, so changes made inside the bean are not seen until the
        // setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int picVideoSelectBeanType = 0;
        com.luck.picture.lib.entity.LocalMedia picVideoSelectBeanMedia = null;
        boolean picVideoSelectBeanMediaCompressed = false;
        boolean picVideoSelectBeanMediaCut = false;
        java.lang.String picVideoSelectBeanMediaPath = null;
        boolean picVideoSelectBeanTypeInt1 = false;
        int picVideoSelectBeanTypeInt1ViewVISIBLEViewGONE = 0;
        cn.cyrero.payboapp.bean.other.PicVideoSelectBean picVideoSelectBean = mPicVideoSelectBean;

        // The bean bit and the full-refresh bit lead to the same full read, so a new bean and
        // invalidateAll do the same work.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean keeps type 0 and no media, so the delete button hides and no picture
                // is loaded.
                if (picVideoSelectBean != null) {
                    // read picVideoSelectBean.type
                    picVideoSelectBeanType = picVideoSelectBean.getType();
                    // read picVideoSelectBean.media
                    picVideoSelectBeanMedia = picVideoSelectBean.getMedia();
                }


                // read picVideoSelectBean.type == 1
                picVideoSelectBeanTypeInt1 = (picVideoSelectBeanType) == (1);
                // Path order: compressed wins, then cut, then the plain path. For example,
                // compressed false and cut true gives getCutPath(), and both false gives
                // getPath(). With no media the path stays null.
                if (picVideoSelectBeanMedia != null) {
                    // read picVideoSelectBean.media.compressed
                    picVideoSelectBeanMediaCompressed = picVideoSelectBeanMedia.isCompressed();
                    // read picVideoSelectBean.media.cut
                    picVideoSelectBeanMediaCut = picVideoSelectBeanMedia.isCut();
                    // read picVideoSelectBean.media.compressed ? picVideoSelectBean.media.compressPath : picVideoSelectBean.media.cut ? picVideoSelectBean.media.cutPath : picVideoSelectBean.media.path
                    picVideoSelectBeanMediaPath = ((picVideoSelectBeanMediaCompressed) ? (picVideoSelectBeanMedia.getCompressPath()) : (((picVideoSelectBeanMediaCut) ? (picVideoSelectBeanMedia.getCutPath()) : (picVideoSelectBeanMedia.getPath()))));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(picVideoSelectBeanTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read picVideoSelectBean.type == 1 ? View.VISIBLE : View.GONE
                picVideoSelectBeanTypeInt1ViewVISIBLEViewGONE = ((picVideoSelectBeanTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivDelete.setVisibility(picVideoSelectBeanTypeInt1ViewVISIBLEViewGONE);
            // For example, type 1 with compressed media loads getCompressPath() into ivPic, while
            // type 0 skips this call entirely.
            if (picVideoSelectBeanTypeInt1) {
                cn.cyrero.payboapp.utils.BindingAdapters.bindImage(this.ivPic, picVideoSelectBeanMediaPath, false, true, 4f);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picVideoSelectBean
        flag 1 (0x2L): null
        flag 2 (0x4L): picVideoSelectBean.type == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): picVideoSelectBean.type == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
