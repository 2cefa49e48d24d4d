/*
 * Holds the app update reply. data.packageUpdate carries a version text, a download URL, a
 * description and the package size. Each level is null when the reply leaves it out.
 */
package com.caldato.creditmanager.bean;

public class VersionBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PackageUpdateBean packageUpdate;

        public PackageUpdateBean getPackageUpdate() {
            return packageUpdate;
        }

        public static class PackageUpdateBean {

            /**
             * Text, so any comparison with the installed version is the caller's job.
             */
            private String version;
            private String url;
            private String description;
            /**
             * A long, so sizes past the int range fit; a missing size reads as 0.
             */
            private long size;

            public String getVersion() {
                return version;
            }

            public String getUrl() {
                return url;
            }

            public String getDescription() {
                return description;
            }

            public long getSize() {
                return size;
            }
        }
    }
}
