/*
 * Checks ScheduleTaskService against Robolectric's virtual clock, driving time forward by idling
 * the main looper. A fresh service is swapped into its process-wide singleton. The test then
 * checks that scheduling is refused before init, that the callback runs on the main thread at the
 * time it is given, that the time each run returns sets the next run, and that stopSchedule ends
 * the runs.
 */
package com.brarevia.op.merchant;

import android.os.Looper;

import com.brarevia.op.merchant.component.scheduletask.ScheduleTask;
import com.brarevia.op.merchant.component.scheduletask.ScheduleTaskService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTaskTest {

    @Test
    public void aStartedTaskRunsAtItsTimesOnTheMainThreadUntilStopped() throws Exception {
        // the service is one per process: start from a new one
        Constructor<ScheduleTaskService> constructor = ScheduleTaskService.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // The singleton sits in the static field "instance" of the nested InstanceClass.
        // Overwriting it with an object built through the private constructor keeps state left by
        // earlier tests out of this one.
        Field instance = Class.forName(ScheduleTaskService.class.getName() + "$InstanceClass").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, constructor.newInstance());
        ScheduleTaskService service = ScheduleTaskService.getInstance();

        final List<Thread> runs = new ArrayList<>();
        ScheduleTask.Callback callback = new ScheduleTask.Callback() {
            @Override
            public long doSchedule() {
                runs.add(Thread.currentThread());
                // The returned value is the next run time. Here it is one minute after each run.
                return System.currentTimeMillis() + 60000;
            }
        };
        try {
            // Before init, startSchedule must throw IllegalStateException. Reaching the next line
            // fails the test.
            service.startSchedule(callback, System.currentTimeMillis());
            fail("started before init");
        } catch (IllegalStateException expected) {
        }

        service.init(RuntimeEnvironment.getApplication());
        // Trace on the virtual clock: the first run is due at 5 s. After 4 s nothing has run, and
        // after 6 s one run has happened, returning about 65 s. After 61 s there is still one run,
        // and after 71 s there are two.
        service.startSchedule(callback, System.currentTimeMillis() + 5000);
        idle(4);
        assertEquals(0, runs.size());
        idle(2);
        assertEquals(1, runs.size());
        assertSame(Looper.getMainLooper().getThread(), runs.get(0));
        idle(55);
        assertEquals(1, runs.size());
        idle(10);
        assertEquals(2, runs.size());

        // Once stopped, 120 more virtual seconds bring no third run.
        service.stopSchedule(callback);
        idle(120);
        assertEquals(2, runs.size());
    }

    /**
     * Advances the main looper's clock, running every message that falls due in that span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
