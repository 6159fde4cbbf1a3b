package cn.com.brirerel.party.arch.eventbus;

/**
 * EventBus event posted when a news check has been answered, so the news list reloads.
 */
public class CheckNewsEvent {
    private final String message;

    public CheckNewsEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
