/*
 * Tags a command with a type and its creation time from System.nanoTime, and orders tasks so the
 * most recently created sorts first.
 */
package cn.com.brirerel.party.task;

public class CommandingTask implements Comparable<CommandingTask> {
    private final long when;
    public enum CommandingTaskType {
        CommandDefault,
        CommandCache,
        CommandCart,
        CommandStudyPlan,
        CommandPractice,
        CommandRecord,
        CommandAccess,
        CommandDownload
    }

    public CommandingTaskType type = CommandingTaskType.CommandDefault;

    public CommandingTask(CommandingTaskType _type) {
        this.when = System.nanoTime();
        type = _type;
    }

    @Override
    public int compareTo(CommandingTask other) {
        // The arguments are reversed. With this.when=100 and other.when=200 the result is 1, so
        // the newer task ranks earlier; equal stamps give 0.
        return Long.valueOf(other.when).compareTo(this.when);
    }
}
