package cn.com.brirerel.party.arch.eventbus;

/**
 * EventBus event posted when a course check has been answered, so the course list reloads.
 */
public class CheckCourseEvent {
    private final String message;

    public CheckCourseEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
