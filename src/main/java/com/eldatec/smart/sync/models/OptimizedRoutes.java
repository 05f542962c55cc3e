/*
 * Groups route legs into one Realm object as a RealmList in list order; ordering by Sequence is
 * not enforced here.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OptimizedRoutes extends RealmObject {

    RealmList<OptimizedRouteObject> optimizedRoutes;

    public RealmList<OptimizedRouteObject> getOptimizedRoutes() {
        return optimizedRoutes;
    }

    public void setOptimizedRoutes(RealmList<OptimizedRouteObject> optimizedRoutes) {
        this.optimizedRoutes = optimizedRoutes;
    }
}
