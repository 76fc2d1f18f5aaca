/*
 * Response whose data is a list of PersonalTagBean anchor label entries.
 */
package cn.cyrero.payboapp.bean.result;

import cn.cyrero.payboapp.bean.other.PersonalTagBean;

import java.util.List;

public class ConfigAnchorLabelBean extends BaseResultBean {
    public List<PersonalTagBean> data;
}
