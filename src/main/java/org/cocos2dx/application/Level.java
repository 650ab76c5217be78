/*
 * Holds the game lifecycle state in one shared static field that ApplicationDemo updates.
 */
package org.cocos2dx.application;

public class Level {
	public static final int STOP = 1;  
	public static final int PAUSED = 2;  
	public static final int RUNNING = 3;  
	public static int state;

	public static void setState(int s) {  
		state = s;  
	}
}
