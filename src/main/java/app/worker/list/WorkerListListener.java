/*
 * Single callback WorkerListViewModel fires after every server refresh attempt, whether it
 * succeeds or fails.
 */
package app.worker.list;

public interface WorkerListListener {
    void onWorkersUpdated();
}
