not a template
