package com.caldato.creditmanager.adapter.holder;

/**
 * One point-exchange offer: its name, the points it costs and the coin reward.
 */
public class ModelPointExchange {
    private String name;
    /**
     * The points one exchange costs; the reward is a separate count.
     */
    private int points;
    private int redPacketReward;

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getRedPacketReward() {
        return redPacketReward;
    }
}
