/*
 * A Serializable id and name with an optional pinyin, fixed at construction because the class has
 * no setters.
 */
package com.caldato.creditmanager.bean;

import java.io.Serializable;

public class City implements Serializable {

    private String id;
    private String name;
    private String pinyin;

    public City(String id, String name) {
        // Delegates to the three-argument form with a literal, so pinyin is never null when this
        // constructor is used.
        this(id, name, "");
    }

    public City(String id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
