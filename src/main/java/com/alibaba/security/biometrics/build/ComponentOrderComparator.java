/*
 * Compares component classes only through their KeepAnnotation. Nothing else about a class affects
 * where it lands in a sort.
 */
package com.alibaba.security.biometrics.build;

import java.util.Comparator;

/**
 * Orders page components by descending priority; annotated components come first.
 */
public final class ComponentOrderComparator implements Comparator<Class<? extends PageComponent>> {

    @Override
    public int compare(Class<? extends PageComponent> clazz1, Class<? extends PageComponent> clazz2) {
        // A null class compares equal to anything, so it keeps no fixed place in a sort.
        if (clazz1 == null || clazz2 == null) {
            return 0;
        }

        final KeepAnnotation annotation1 = clazz1.getAnnotation(KeepAnnotation.class);
        final KeepAnnotation annotation2 = clazz2.getAnnotation(KeepAnnotation.class);

        if (annotation1 == null && annotation2 == null) {
            return 0;
        } else if (annotation1 != null && annotation2 == null) {
            return -1;
        } else if (annotation1 == null && annotation2 != null) {
            return 1;
        } else {
            if (annotation1.priority() == annotation2.priority()) {
                return 0;
            } else {
                // A negative result means clazz1 sorts first. Priority 10 against 8 gives -1, so
                // the higher number comes earlier.
                return annotation1.priority() > annotation2.priority() ? -1 : 1;
            }
        }
    }

}
