/*
 * A catalogue usage filled by Gson. Both ids are required: DataServiceImpl looks up the placement
 * and body position with first, which throws on an unknown id, and stores the shared objects in
 * the transient fields.
 */
package com.lanmevik.compexcoach.model;

/**
 * One way to use a program: where the electrodes go and how the body is placed.
 */
public final class Usage {
    private int id;
    private int electrodePlacementId;
    private int bodyPositionId;
    // Both attached from their lists by id.
    private transient ElectrodePlacement electrodePlacement;
    private transient BodyPosition bodyPosition;

    public final int getId() {
        return id;
    }

    public final int getElectrodePlacementId() {
        return electrodePlacementId;
    }

    public final int getBodyPositionId() {
        return bodyPositionId;
    }

    /**
     * Null until the usage list is built; after that, the very object held in the placement list.
     */
    public final ElectrodePlacement getElectrodePlacement() {
        return electrodePlacement;
    }

    public final void setElectrodePlacement(ElectrodePlacement electrodePlacement) {
        this.electrodePlacement = electrodePlacement;
    }

    public final BodyPosition getBodyPosition() {
        return bodyPosition;
    }

    public final void setBodyPosition(BodyPosition bodyPosition) {
        this.bodyPosition = bodyPosition;
    }
}
