/*
 * Runnable whose run terminates the whole Java process with exit status zero.
 */
package com.zenbevio.lm;

final class ExitRunnable implements Runnable
{
    @Override
    public void run()
    {
        System.exit(0);
    }
}
