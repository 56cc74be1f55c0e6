package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/**
 * A to-do of the review and access process.
 */
public class TaskSO {

	private int todoType;
	private String todoDescription;
	private String todoLink;
	private UserInformation todoOrigin;
	private UserInformation[] targetUsers;
	/**
	 * Both times stay 0 until set. This class does not tie completedTime or completedComment to
	 * each other.
	 */
	private long createdTime;
	private long completedTime;
	private String completedComment;

	/** @return the todo type */
	public int getTodoType() {
		return todoType;
	}

	/** @param todoType the todo type */
	public void setTodoType(int todoType) {
		this.todoType = todoType;
	}

	/** @return the todo description */
	public String getTodoDescription() {
		return todoDescription;
	}

	/** @param todoDescription the todo description */
	public void setTodoDescription(String todoDescription) {
		this.todoDescription = todoDescription;
	}

	/** @return the todo link */
	public String getTodoLink() {
		return todoLink;
	}

	/** @param todoLink the todo link */
	public void setTodoLink(String todoLink) {
		this.todoLink = todoLink;
	}

	/** @return the todo origin */
	public UserInformation getTodoOrigin() {
		return todoOrigin;
	}

	/** @param todoOrigin the todo origin */
	public void setTodoOrigin(UserInformation todoOrigin) {
		this.todoOrigin = todoOrigin;
	}

	/** @return the target users */
	public UserInformation[] getTargetUsers() {
		return targetUsers;
	}

	/** @param targetUsers the target users */
	public void setTargetUsers(UserInformation[] targetUsers) {
		this.targetUsers = targetUsers;
	}

	/** @return the created time */
	public long getCreatedTime() {
		return createdTime;
	}

	/** @param createdTime the created time */
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	/** @return the completed time */
	public long getCompletedTime() {
		return completedTime;
	}

	/** @param completedTime the completed time */
	public void setCompletedTime(long completedTime) {
		this.completedTime = completedTime;
	}

	/** @return the completed comment */
	public String getCompletedComment() {
		return completedComment;
	}

	/** @param completedComment the completed comment */
	public void setCompletedComment(String completedComment) {
		this.completedComment = completedComment;
	}
}
