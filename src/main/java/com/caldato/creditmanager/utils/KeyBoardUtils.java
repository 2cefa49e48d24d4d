/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils{
	
	public static void openKeybord(EditText mEditText, Context context) {  
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);  
    }
	
	public static void closeKeybord(EditText mEditText, Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the EditText's window token, so the view must be attached to a window for
        // this to work.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }  
}
