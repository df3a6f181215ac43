package com.elnetec.optimal.flow.example;

/**
 * The login and password of the user of the task list,
 * taken from the HTTP authorization header.
 */
class Identity
{
    private String login;
    private String password;

    Identity (String login, String password)
    {
	this.login = login;
	this.password = password;
    }

    String getLogin ()
    {
	return (login);
    }

    String getPassword ()
    {
	return (password);
    }
} // end class Identity
