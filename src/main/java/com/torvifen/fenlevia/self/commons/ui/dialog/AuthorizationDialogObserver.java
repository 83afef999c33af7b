/*
 * Lifecycle observer that copies each changed value into an AuthorizationDialog and then calls
 * selectUser. Kind 0 stores the value as the user list, and any other kind stores it as the
 * selected user.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.managment.entity.User;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AuthorizationDialogObserver implements Observer {

	public final int kind;
	@NotNull
	public final AuthorizationDialog dialog;

	public AuthorizationDialogObserver(@NotNull AuthorizationDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object t) {
		if (kind == 0){
			dialog.users = (List<User>) t;
			dialog.selectUser();
		}else{
			dialog.selectedUser = (User) t;
			dialog.selectUser();
		}
	}

}
