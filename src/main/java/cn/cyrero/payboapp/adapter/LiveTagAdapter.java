package cn.cyrero.payboapp.adapter;

import java.util.ArrayList;
import java.util.List;

/** The requirement tags of a live session, one label each. */
public class LiveTagAdapter extends NewTagsAdapter {

    public LiveTagAdapter(List<String> data) {
        setList(data);
    }

    /** Shows these tags instead (none for null). */
    public void setData(List<String> tags) {
        setList(tags != null ? tags : new ArrayList<>());
    }
}
