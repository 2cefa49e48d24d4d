/*
 * Builds a random liveness action sequence. pickRandomActions draws one index from BASE_ACTIONS
 * and one from OPTIONAL_ACTIONS, then orders and trims them. generateActions turns those indices
 * into ABDetectType values through toDetectType.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DetectActionSequence {

    public static final String   TAG            = "Pa";

    public static int            BASE_ACTIONS[] = new int[] {0, 1};

    public static int            OPTIONAL_ACTIONS[]    = new int[]{5, 6};


    /**
     * The result length equals size, and slots past the picked actions stay 0, so size 3 fills
     * only the first two. indexOf finds the right slot because a base index (0 or 1) never equals
     * an optional one (5 or 6). A negative size throws NegativeArraySizeException at the
     * allocation.
     */
    public static int[] generateActions(int size) {
        List<Integer> actions = pickRandomActions(size);
        int[] result = new int[size];
        for (Integer action : actions) {
            ABDetectType type = toDetectType(action);
            result[actions.indexOf(action)] = type.getValue();
        }

        return result;
    }

    /**
     * Indices 0 to 7 map to detect types, and any other index yields DONE.
     */
    public static ABDetectType toDetectType(int index) {
        ABDetectType type = ABDetectType.DONE;
        switch (index) {
            case 0:
                type = ABDetectType.BLINK;
                break;
            case 1:
                type = ABDetectType.MOUTH;
                break;
            case 2:
                type = ABDetectType.POS_PITCH;
                break;
            case 3:
                type = ABDetectType.POS_YAW_LEFT;
                break;
            case 4:
                type = ABDetectType.POS_YAW_RIGHT;
                break;
            case 5:
                type = ABDetectType.POS_YAW;
                break;
            case 6:
                type = ABDetectType.POS_PITCH_UP;
                break;
            case 7:
                type = ABDetectType.POS_PITCH_DOWN;
                break;
            default:
                break;
        }
        return type;
    }

    public static List<Integer> pickRandomActions(int max) {
        List<Integer> list = new ArrayList<>();
        Random random = new Random();
        int baseActionLevel = BASE_ACTIONS[random.nextInt(2)];
        int optionalActionLevel = OPTIONAL_ACTIONS[random.nextInt(2)];
        list.add(baseActionLevel);
        list.add(optionalActionLevel);
        // The list starts as [base, optional], and base is always smaller. Sorting therefore keeps
        // the base first, while reversing puts the optional index first.
        int sort = random.nextInt(2);
        switch (sort) {
            case 0:
                Collections.sort(list);
                break;
            case 1:
                Collections.reverse(list);
                break;
            default:
                break;
        }
        // Trims from the front, so max 1 keeps only the second element and max 0 or less returns
        // an empty list. For example, [1, 6] with max 1 gives [6].
        while (list.size() > max && list.size() > 0) {
            list.remove(0);
        }
        return list;
    }

}
