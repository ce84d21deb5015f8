package app.textfield
