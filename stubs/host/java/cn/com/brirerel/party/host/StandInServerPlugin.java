// Stand-in for the backend being there when the app starts: before each test's application starts,
// makes sure the stand-in server (stubs/server) runs on this machine and holds its seed data again.
package cn.com.brirerel.party.host;

import cn.com.brirerel.party.standin.StandInServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class StandInServerPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        int port = Integer.getInteger("standin.port", 18090);
        StandInServer.ensureStarted(port);
        try {
            HttpURLConnection reset = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/__reset")
                    .openConnection(Proxy.NO_PROXY);
            if (reset.getResponseCode() != 200) {
                throw new IllegalStateException("stand-in server reset: " + reset.getResponseCode());
            }
            reset.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server unreachable", e);
        }
    }
}
