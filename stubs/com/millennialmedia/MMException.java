/*
 * Stand-in for the Millennial Media SDK's exception, which no registry here serves.
 */
package com.millennialmedia;

public class MMException extends Exception {
	public MMException(String message) {
		super(message);
	}
}
