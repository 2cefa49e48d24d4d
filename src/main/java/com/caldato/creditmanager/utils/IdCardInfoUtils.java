package com.caldato.creditmanager.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads birthday, age, gender and home province from an ID card number. A 15-digit number is
 * first turned into its 18-digit form; an empty or unreadable number gives null, 0 and "".
 */
public class IdCardInfoUtils {
    /**
     * Province-level region codes, the first two digits of the number.
     */
    static final Map<String, String> PROVINCES = new HashMap<>();

    static {
        // Each code is followed by its name. The loop reads two entries at a time, so the array
        // length must stay even.
        String[] table = {"11", "北京市", "12", "天津市", "13", "河北省", "14", "山西省", "15", "内蒙古自治区",
                "21", "辽宁省", "22", "吉林省", "23", "黑龙江省", "31", "上海市", "32", "江苏省", "33", "浙江省",
                "34", "安徽省", "35", "福建省", "36", "江西省", "37", "山东省", "41", "河南省", "42", "湖北省",
                "43", "湖南省", "44", "广东省", "45", "广西壮族自治区", "46", "海南省", "50", "重庆市", "51", "四川省",
                "52", "贵州省", "53", "云南省", "54", "西藏自治区", "61", "陕西省", "62", "甘肃省", "63", "青海省",
                "64", "宁夏回族自治区", "65", "新疆维吾尔自治区", "71", "台湾省", "81", "香港特别行政区", "82", "澳门特别行政区"};
        for (int i = 0; i < table.length; i += 2) {
            PROVINCES.put(table[i], table[i + 1]);
        }
    }

    private String idCard;

    public IdCardInfoUtils(String idCard) {
        if (idCard != null && idCard.trim().length() == 15) {
            // A bad 15-digit number converts to null, which leaves idCard null.
            idCard = new IdCardValidator().convertIdcarBy15bit(idCard.trim());
        }
        // Only the shape is checked here, not the check character or the province code, so getCity
        // can still return "" for a stored number.
        if (idCard != null && idCard.trim().matches("\\d{17}[0-9Xx]")) {
            this.idCard = idCard.trim();
        }
    }

    public Date getBirthday() {
        // Characters 7 to 14 are the yyyyMMdd birthday, e.g. "19900307". The result is null when
        // they are not a real date.
        return idCard == null ? null : IdCardValidator.parseBirthday(idCard.substring(6, 14));
    }

    /**
     * Full years reached by today; 0 when there is no birthday.
     */
    public int getAge() {
        Date birthday = getBirthday();
        if (birthday == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // One is taken off when this year's birthday has not come yet. E.g. born in May, today is
        // April of 30 years later: 30 - 1 = 29.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives 0 rather than a negative age.
        return Math.max(age, 0);
    }

    /**
     * "男" for an odd 17th digit, "女" for an even one.
     */
    public String getGender() {
        if (idCard == null) {
            return "";
        }
        // Index 16 is always a digit, because an X can only appear at index 17.
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * The province the number was issued in, e.g. "广东省".
     */
    public String getCity() {
        if (idCard == null) {
            return "";
        }
        String name = PROVINCES.get(idCard.substring(0, 2));
        return name == null ? "" : name;
    }
}
