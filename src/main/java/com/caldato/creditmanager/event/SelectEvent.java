/*
 * Carries the customer filter's choices, grouped by filter key.
 */
package com.caldato.creditmanager.event;

import com.caldato.creditmanager.bean.TypeInter;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 客户筛选: the chosen filter items, keyed by filter group ("0" label ... "5" qualification).
 */
public class SelectEvent {
    /**
     * Each group holds a HashSet, so choices that are equal collapse to one. TypeItemBean's
     * equality compares only the type and the text, so two items that differ only in code count as
     * the same choice.
     */
    private Map<String, HashSet<TypeInter>> seletMap;
    private List<Map> list;

    public Map<String, HashSet<TypeInter>> getSeletMap() {
        return seletMap;
    }

    public void setSeletMap(Map<String, HashSet<TypeInter>> seletMap) {
        this.seletMap = seletMap;
    }

    public List<Map> getList() {
        return list;
    }
}
