package com.caldato.creditmanager.bean;

import java.util.List;

public class CoinTaskList {
//    "data": {
//            "list": [
//        {
//            "taskCount": 5,
//                "taskId": "7f457f5bdb6c4664b92bf34e60528820",
//                "taskIntro": "邀请好友成功注册，每成功注册一个奖励100金币",
//                "taskName": "邀请好友",
//                "taskPrize": 100,
//                "taskType": 1,
//                "taskFinish": 2,
//                "buttonDesc": "去完成",
//                "title": "一次性奖励",
//                "description": "邀请好友",
//                "clickUrl": "https://xxx"
//        }
//    ]
    private List<CoinTaskItem> list;

    /**
     * Null when the data object has no "list" key. In the sample above taskCount, taskPrize,
     * taskType and taskFinish arrive as numbers.
     */
    public List<CoinTaskItem> getList() {
        return list;
    }

    public void setList(List<CoinTaskItem> list) {
        this.list = list;
    }
}
