/*
 * Holds one to-do entry as eight independent properties with plain accessors. The creating user
 * and the target users are stored as references to UserInformation beans.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean TaskSO of the RAM1 web service, mapped under its simple name. Each property has a getter (is
 * for boolean) and a setter.
 */
public class TaskSO implements java.io.Serializable {
	/**
	 * completedComment and completedTime are set separately. The bean has no flag of its own for
	 * completion, so an unset completedTime simply reads as zero and the comment as null.
	 */
	private String completedComment;
	private long completedTime;
	private long createdTime;
	/**
	 * targetUsers is the caller's array, returned as is, not copied. Duplicate or null entries are
	 * kept, and changes to its elements show here too.
	 */
	private UserInformation[] targetUsers;
	private String todoDescription;
	private String todoLink;
	private UserInformation todoOrigin;
	private int todoType;

	public String getCompletedComment() {
		return completedComment;
	}

	public void setCompletedComment(String completedComment) {
		this.completedComment = completedComment;
	}

	public long getCompletedTime() {
		return completedTime;
	}

	public void setCompletedTime(long completedTime) {
		this.completedTime = completedTime;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public UserInformation[] getTargetUsers() {
		return targetUsers;
	}

	public void setTargetUsers(UserInformation[] targetUsers) {
		this.targetUsers = targetUsers;
	}

	public String getTodoDescription() {
		return todoDescription;
	}

	public void setTodoDescription(String todoDescription) {
		this.todoDescription = todoDescription;
	}

	public String getTodoLink() {
		return todoLink;
	}

	public void setTodoLink(String todoLink) {
		this.todoLink = todoLink;
	}

	public UserInformation getTodoOrigin() {
		return todoOrigin;
	}

	public void setTodoOrigin(UserInformation todoOrigin) {
		this.todoOrigin = todoOrigin;
	}

	public int getTodoType() {
		return todoType;
	}

	public void setTodoType(int todoType) {
		this.todoType = todoType;
	}
}
