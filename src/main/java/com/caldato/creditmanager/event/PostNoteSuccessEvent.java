package com.caldato.creditmanager.event;

/**
 * 发布笔记成功
 */

public class PostNoteSuccessEvent {
}
