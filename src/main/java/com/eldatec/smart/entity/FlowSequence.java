/*
 * Records one step of a flow: a sequence number, a page number, a parent sequence, a parent flag
 * and an ordered list of ContainerData name/value pairs that addContainers appends to.
 */
package com.eldatec.smart.entity;

import java.util.ArrayList;

public class FlowSequence {
    private int sequence;
    private int pageNo;
    private int parentSequence;
    /**
     * Starts empty, and getContainers hands out the stored list itself. setContainers replaces the
     * list, so after setContainers(null) addContainers throws NullPointerException.
     */
    private ArrayList<ContainerData> containers = new ArrayList<>();
    public boolean flagParent;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getParentSequence() {
        return parentSequence;
    }

    public void setParentSequence(int parentSequence) {
        this.parentSequence = parentSequence;
    }

    public ArrayList<ContainerData> getContainers() {
        return containers;
    }

    public void setContainers(ArrayList<ContainerData> containers) {
        this.containers = containers;
    }

    public void addContainers(ContainerData containerData) {
        this.containers.add(containerData);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        FlowSequence flowSequence = new FlowSequence();
        flowSequence.sequence = this.sequence;
        flowSequence.pageNo = this.pageNo;
        flowSequence.parentSequence = this.parentSequence;
        // The new list holds the same ContainerData objects. Adding a container to the copy leaves
        // the original's list alone, but editing a shared ContainerData shows in both.
        flowSequence.containers = (ArrayList<ContainerData>) this.containers.clone();
        flowSequence.flagParent=this.flagParent;
        return flowSequence;
    }

    public boolean getFlagParent() {
        return flagParent;
    }

    public void setFlagParent(boolean flagParent) {
        this.flagParent = flagParent;
    }
}
