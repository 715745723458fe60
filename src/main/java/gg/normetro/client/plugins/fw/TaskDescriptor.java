package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a task and sets its place in the task loop
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor {

    /**
     * The text getCurrentTask() reports for this task.
     */
    String name();

    // Tasks of higher priority run first in a tick
    int priority() default 0;

    // A blocking task that acted ends the tick
    boolean blocking() default false;

    // The task's @Subscribe methods are registered on the EventBus while the plugin runs
    boolean register() default false;
}
