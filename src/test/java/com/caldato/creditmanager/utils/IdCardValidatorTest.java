package com.caldato.creditmanager.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ID-card rules AddCustomerActivity's check rests on: check character, region, birthday, 15-digit form. */
public class IdCardValidatorTest {

    private final IdCardValidator validator = new IdCardValidator();

    @Test
    public void eighteenDigitsNeedMatchingCheckCharacterKnownRegionAndRealPastBirthday() {
        assertTrue(validator.isValidate18Idcard("11010519491231002X"));
        // A lower-case x check character is accepted too.
        assertTrue(validator.isValidate18Idcard("11010519491231002x"));
        assertTrue(validator.isValidate18Idcard("440301199001011234"));
        // This differs from the first case only in the check character.
        assertFalse(validator.isValidate18Idcard("110105194912310021"));
        assertFalse(validator.isValidate18Idcard("990105194912310023"));
        // February 30 is no real birthday.
        assertFalse(validator.isValidate18Idcard("440301199002301233"));
        assertFalse(validator.isValidate18Idcard("440301209901011236"));
        // Seventeen characters.
        assertFalse(validator.isValidate18Idcard("44030119900101123"));
        assertFalse(validator.isValidate18Idcard("4403011990010112A4"));
        assertFalse(validator.isValidate18Idcard(null));
    }

    @Test
    public void fifteenDigitsBecomeEighteenWithCentury19AndCheckCharacter() {
        // "19" is inserted after the six region digits and the check character appended: 110105 +
        // 19 + 491231002 + X.
        assertEquals("11010519491231002X", validator.convertIdcarBy15bit("110105491231002"));
        // Month 13 gives null.
        assertNull(validator.convertIdcarBy15bit("110105491331002"));
        assertNull(validator.convertIdcarBy15bit("11010549123100X"));
        assertNull(validator.convertIdcarBy15bit("11010549123100"));
    }
}
