/*
 * A catalogue program filled by Gson, with its usages linked afterwards by DataServiceImpl. Its
 * device ids decide which devices list it and categoryId decides which category holds it. Each
 * usage's placement lets loadPrograms filter by electrode placement.
 */
package com.lanmevik.compexcoach.model;

import java.util.List;

/**
 * A stimulation program. Its texts are translation keys; its usages follow the order of usageIds.
 */
public final class Program {
    private int id;
    /**
     * Must match a ProgramCategory id for the program to show under that category.
     */
    private int categoryId;
    private String titleKey;
    private String description;
    private String intensity;
    private String effect;
    private String usage;
    private Integer workloadFactor;
    private int order;
    private List<Integer> usageIds;
    private List<Integer> deviceIds;
    // Attached from the usage list by usageIds.
    private transient List<Usage> usages;

    public final int getId() {
        return id;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final String getTitleKey() {
        return titleKey;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIntensity() {
        return intensity;
    }

    public final String getEffect() {
        return effect;
    }

    public final String getUsage() {
        return usage;
    }

    /**
     * Workload per unit of medium intensity, in millionths; null when the program has none.
     */
    public final Integer getWorkloadFactor() {
        // Example: 1500000 stands for 1.5 units of workload per unit of medium intensity.
        return workloadFactor;
    }

    /**
     * Position of the program's chart among the charts of an objective.
     */
    public final int getOrder() {
        return order;
    }

    public final List<Integer> getUsageIds() {
        return usageIds;
    }

    /**
     * Ids of the devices that offer this program.
     */
    public final List<Integer> getDeviceIds() {
        return deviceIds;
    }

    /**
     * Null until the program list is built; then one usage per id in usageIds order, and empty
     * when usageIds is null.
     */
    public final List<Usage> getUsages() {
        return usages;
    }

    public final void setUsages(List<Usage> usages) {
        this.usages = usages;
    }
}
