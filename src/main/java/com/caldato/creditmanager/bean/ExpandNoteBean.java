/*
 * Holds one page of notes from a paged reply: data, then pageDate, then an extra block with the
 * page count, plus the list of note entries. Each note is also a multi-type adapter row. The only
 * writable field is listCurrentPage, which the reply never fills and which is set after parsing.
 * Every other field is read-only.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpandNoteBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public static class PageDateBean {

            private ExtraBean extra;
            private List<ListBean> list;

            public ExtraBean getExtra() {
                return extra;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ExtraBean {

                /**
                 * Total number of pages of notes, or 0 when the reply omits it.
                 */
                private int listPageCount;

                public int getListPageCount() {
                    return listPageCount;
                }
            }

            /**
             * A note row of ExpandAdapter, type EXPAND_NOTE.
             */
            public static class ListBean implements MultiItemEntity {

                private String id;
                private String title;
                private String textContentShort;
                private String coverImgUrl;
                /**
                 * Both image fields are kept as single strings rather than lists, so any splitting
                 * into separate URLs is left to the reader.
                 */
                private String contentImgUrls;
                private String imgUrls;
                /**
                 * Reads false when the reply omits it.
                 */
                private boolean video;
                private String createTime;
                /**
                 * readedCount and forward are strings, not numbers, so they show as received and
                 * need parsing before any arithmetic.
                 */
                private String readedCount;
                private String forward;
                private NewsPropertyBean newsProperty;
                /**
                 * Not part of the reply: set on the first note of page 1, which then shows the
                 * "more" header.
                 */
                private int listCurrentPage;

                @Override
                public int getItemType() {
                    // Fixed at 3. The adapter uses this number to choose the note layout, so it
                    // must match the value registered for note rows.
                    return 3;
                }

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTextContentShort() {
                    return textContentShort;
                }

                public String getCoverImgUrl() {
                    return coverImgUrl;
                }

                public String getContentImgUrls() {
                    return contentImgUrls;
                }

                public String getImgUrls() {
                    return imgUrls;
                }

                public boolean isVideo() {
                    return video;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getReadedCount() {
                    return readedCount;
                }

                public String getForward() {
                    return forward;
                }

                public NewsPropertyBean getNewsProperty() {
                    return newsProperty;
                }

                public int getListCurrentPage() {
                    return listCurrentPage;
                }

                /**
                 * Starts at 0 for every parsed note, so only notes given a value here differ. For
                 * example, setting 1 on the first note of page 1 leaves every other note at 0.
                 */
                public void setListCurrentPage(int listCurrentPage) {
                    this.listCurrentPage = listCurrentPage;
                }

                /**
                 * An id and name pair attached to a note, or null when the reply omits it.
                 */
                public static class NewsPropertyBean {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
