/*
 * Holds one process-wide flow sequence list in a static field. The getter creates an empty list on
 * demand, so after resetFlow, or after setting null, the next get returns a fresh empty list.
 */
package com.eldatec.smart.flow.models;

import com.eldatec.smart.entity.FlowSequence;

import java.util.ArrayList;

public class GoWithTheFlow {

    private static ArrayList<FlowSequence> sCurrentFlow;

    public static ArrayList<FlowSequence> getCurrentFlow() {

        if(sCurrentFlow==null)
            sCurrentFlow = new ArrayList<>();

        return sCurrentFlow;
    }

    public static void resetFlow(){
        sCurrentFlow = null;
    }
    public static void setCurrentFlow(ArrayList<FlowSequence> sCurrentFlow) {
        GoWithTheFlow.sCurrentFlow = sCurrentFlow;
    }

}
