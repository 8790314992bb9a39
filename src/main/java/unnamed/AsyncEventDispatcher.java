package unnamed;

import java.util.logging.Level;

/**
 * 基于事件主机的内部异步事件分发器。
 *
 * <p>核心职责：</p>
 * <ul>
 *     <li>维护一个内部事件队列。</li>
 *     <li>确保同一时间最多只有一个消费任务被调度。</li>
 *     <li>使用 {@link EventHost#getExecutor()} 执行消费任务。</li>
 * </ul>
 *
 * <p>异常处理策略：</p>
 * <ul>
 *     <li>中断异常：记录日志后退出（不向外抛出）。</li>
 * </ul>
 */
public final class AsyncEventDispatcher implements Runnable, EventSink {

    /**
     * 事件主机（提供线程池、日志与事件分发）。
     */
    public final EventHost host;

    /**
     * 内部事件队列。
     */
    public final EventBuffer queue;

    /**
     * 标志位：当前是否已经有运行中的消费任务。
     * 需要在 enqueue 与 run 之间保持可见性。
     */
    public volatile boolean scheduled;

    /**
     * 构造异步事件分发器。
     * @param host 所属的事件主机
     */
    public AsyncEventDispatcher(EventHost host) {
        this.host = host;
        this.queue = new EventBuffer();
    }

    /**
     * {@inheritDoc}
     * <p>若之前没有运行中的消费者任务，则提交一个后台任务。</p>
     */
    @Override
    public void enqueue(EventMessage eventName, Object event) {
        final EventEnvelope data = EventEnvelope.of(eventName, event);
        synchronized (this) {
            queue.add(data);
            if (!scheduled) {
                scheduled = true;
                // The flag is set under the lock before the task is submitted, so concurrent
                // enqueue calls start at most one consumer task.
                host.getExecutor().execute(this);
            }
        }
    }

    /**
     * {@inheritDoc}
     * <p>消费循环：</p>
     * <ul>
     *     <li>循环尝试 1000ms 超时轮询，若无数据则加锁二次检查，避免竞态。</li>
     *     <li>若队列确认为空，则标记 scheduled=false 并退出任务。</li>
     *     <li>出现中断：记录警告日志并结束。</li>
     * </ul>
     */
    @Override
    public void run() {
        boolean released = false;
        try {
            for (;;) {
                // The consumer waits up to 1000 ms for an event, so an idle task holds an executor
                // thread for about a second before it exits.
                EventEnvelope data = queue.poll(1000);
                if (data == null) {
                    synchronized (this) {
                        // 加锁后再检查一次，避免与 enqueue 竞争。
                        data = queue.pollNow();
                        if (data == null) {
                            // 队列已空，结束当前消费任务。
                            scheduled = false;
                            released = true;
                            return;
                        }
                    }
                }
                // Dispatch runs outside the lock, so slow handlers never block enqueue.
                host.dispatch(data);
            }
        } catch (final InterruptedException e) {
            // 线程被中断时仅记录日志，不继续抛出。
            host.getLogger().log(Level.WARNING,
                    Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Cleared on every exit path not already handled under the lock. If an interrupted
            // consumer left it true, no later enqueue would schedule a task.
            if (!released) {
                scheduled = false;
            }
        }
    }
}
