/*
 * Runs the SDK end to end in a Robolectric test. It initialises SdkUtils with the test
 * application, then fetches configuration through an SdkTask, then prints a resolved color state
 * list and an EngineDispatcher built over an ElementVector.
 */
import android.content.Context;

import app.dispatch.ResourceHelper;
import auth.AuthBundle;
import bytes.ByteView;
import config.ConfigHandler;
import config.HostConfig;
import engine.bridge.EngineDispatcher;
import table.ElementVector;
import task.SdkTask;
import util.SdkUtils;
import util.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(context.getResources().getIdentifier("AppTheme", "style", "app.sdk"));
        SdkUtils.init(context);

        AuthBundle bundle = new AuthBundle();
        bundle.hostConfig = new HostConfig();
        bundle.hostConfig.configHost = server.HostServer.start("example-key");
        bundle.put("appid", "example-app");
        bundle.put("traceId", "trace-1");
        ConfigHandler handler = new ConfigHandler();
        // get() blocks until the task has run, so the config printed next reflects the finished
        // fetch; if the task throws, get() rethrows it wrapped in an ExecutionException and the
        // test fails.
        TaskExecutor.submit(new SdkTask(handler, bundle, 4)).get();
        System.out.println("config fetch: " + handler.config);

        System.out.println("tint list: " + new ResourceHelper().resolveColorStateList(context, 2131230740));

        ByteView bytes = new ByteView(new byte[] {'a', 0, 'b', 0, 'c', 0, 6, 5, 4});
        System.out.println("element vector: " + new EngineDispatcher(new ElementVector(bytes, 6, 1, 3), 3));
    }
}
