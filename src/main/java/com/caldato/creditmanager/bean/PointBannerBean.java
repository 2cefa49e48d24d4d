/*
 * Wraps a list of PointBanner entries inside a data object on top of BaseBean; callers reach it
 * through getData().getPointsActivityList(), and either level is null until set.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class PointBannerBean extends BaseBean{
    private PointBannerData data;
    public PointBannerData getData() {
        return data;
    }

    public void setData(PointBannerData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing PointBannerBean.
     */
    public class PointBannerData{
        private List<PointBanner> pointsActivityList;
        public List<PointBanner> getPointsActivityList() {
            return pointsActivityList;
        }

        public void setPointsActivityList(List<PointBanner> pointsActivityList) {
            this.pointsActivityList = pointsActivityList;
        }
    }
}
