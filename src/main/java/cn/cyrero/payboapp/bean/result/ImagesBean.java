/*
 * Image entry with url and title; the single constructor sets url only, leaving title null.
 */
package cn.cyrero.payboapp.bean.result;

public class ImagesBean {

    public ImagesBean(String url) {
        this.url = url;
    }

    public String url;
    public String title;
}
