package com.caldato.creditmanager.jiguang;

/**
 * The sequence number passed with the alias and tag calls to JPushInterface; JPush hands it back
 * in the result callback to tell which call it answers.
 */
public class TagAliasOperatorHelper {
    /**
     * One counter for the whole process, starting at 1. It is read and written without locking.
     */
    public static int sequence = 1;
}
