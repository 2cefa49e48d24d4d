/*
 * Gson model of the good-news page reply, nested as data, then pageDate, then a list of items.
 * Each item holds id, name, title, content, image path and creation time as strings. The fields
 * are private, with getters and no setters, so they are filled only by parsing. Any level can be
 * null when the reply lacks it, which is why XiBaoListActivity checks each level in turn.
 */
package com.caldato.common.xibao;

import com.caldato.creditmanager.common.BaseData;

import java.util.List;

/**
 * Reply of goodnews?listCurrentPage=n: one page of good news (a manager's successful loan).
 */
public class XiBaoRequest extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public static class PageDateBean {
            /**
             * Null when the reply has no list; XiBaoListActivity treats null and empty alike and
             * ends load-more after page 1.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                /**
                 * Who made the deal, e.g. "张经理".
                 */
                private String name;
                /**
                 * The headline, e.g. "成功放款30万".
                 */
                private String title;
                private String content;
                /**
                 * Picture path relative to Constants.XINDAIKE_COMMON_PART.
                 */
                private String imgUrl;
                /**
                 * XiBaoAdapter shows this in tv_time as given, with no date parsing.
                 */
                private String createTime;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
