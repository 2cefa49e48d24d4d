/*
 * Request body for a configuration lookup, holding a key, level, model and extension info as
 * strings.
 */
package com.lorritor.module;

//查询配置相关请求类
public class QueryConfigBean extends BaseBean {

    public RequstBody body = new RequstBody();

    public static class RequstBody {
        public String extension_info; //扩展信息
        public String config_key; //配置的key
        public String level; //等级
        public String model; //模式
    }
}
