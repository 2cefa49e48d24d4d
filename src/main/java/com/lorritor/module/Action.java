package com.lorritor.module;

// 活体动作记录，按 action_history 上送
public class Action {
}
