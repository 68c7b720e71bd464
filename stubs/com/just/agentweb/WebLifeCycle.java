// Stand-in for AgentWeb's WebLifeCycle: passes the activity's life cycle on to the web view.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
