/*
 * Holds three things: install records, a status, and project info. Data nests four levels deep:
 * install_info is a list of InstallInfoDTO, each holds an install_infos list of InstallInfosDTO,
 * and each of those points to one InstallProjectDTO. That project carries its media list and its
 * account. Every level is a plain field with a getter and a setter, with no checks, defaults or
 * copies, so any list or object along the path can be null. Readers must guard each step.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import java.util.List;

public class StrongInstallBean {
    /**
     * Null until set. Lists are kept and returned by reference.
     */
    private List<InstallInfoDTO> install_info;
    private StatusDTO status;
    private ProjectInfoDTO project_info;

    public List<InstallInfoDTO> getInstall_info() {
        return install_info;
    }

    public void setInstall_info(List<InstallInfoDTO> install_info) {
        this.install_info = install_info;
    }

    public StatusDTO getStatus() {
        return status;
    }

    public void setStatus(StatusDTO status) {
        this.status = status;
    }

    public ProjectInfoDTO getProject_info() {
        return project_info;
    }

    public void setProject_info(ProjectInfoDTO project_info) {
        this.project_info = project_info;
    }

    /**
     * One install group, with a title, a description, a picture string, a process_key and its own
     * list of entries.
     */
    public static class InstallInfoDTO {
        private String title;
        private String desc;
        /**
         * Note the plural install_infos, which differs from the outer install_info only by the
         * final s. Each name belongs to its own level and type.
         */
        private List<InstallInfosDTO> install_infos;
        private String pic;
        private String process_key;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<InstallInfosDTO> getInstall_infos() {
            return install_infos;
        }

        public void setInstall_infos(List<InstallInfosDTO> install_infos) {
            this.install_infos = install_infos;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProcess_key() {
            return process_key;
        }

        public void setProcess_key(String process_key) {
            this.process_key = process_key;
        }

        /**
         * The int id reads 0 when unset. The updated_at time stays a raw string.
         */
        public static class InstallInfosDTO {
            private InstallProjectDTO install_project;
            private String updated_at;
            private int id;

            public InstallProjectDTO getInstall_project() {
                return install_project;
            }

            public void setInstall_project(InstallProjectDTO install_project) {
                this.install_project = install_project;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Groups a media list, a questions string, an account and a name. Any of them can be
             * null.
             */
            public static class InstallProjectDTO {
                private List<MediaDTO> media;
                private String questions;
                private AccountDTO account;
                private String name;

                public List<MediaDTO> getMedia() {
                    return media;
                }

                public void setMedia(List<MediaDTO> media) {
                    this.media = media;
                }

                public String getQuestions() {
                    return questions;
                }

                public void setQuestions(String questions) {
                    this.questions = questions;
                }

                public AccountDTO getAccount() {
                    return account;
                }

                public void setAccount(AccountDTO account) {
                    this.account = account;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holds only the account holder's name.
                 */
                public static class AccountDTO {
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Height and width are strings, not numbers, so layout code must parse them and
                 * handle null or non-numeric text.
                 */
                public static class MediaDTO {
                    private String link;
                    private String type;
                    private String height;
                    private String width;
                    private String cover;

                    public String getLink() {
                        return link;
                    }

                    public void setLink(String link) {
                        this.link = link;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getHeight() {
                        return height;
                    }

                    public void setHeight(String height) {
                        this.height = height;
                    }

                    public String getWidth() {
                        return width;
                    }

                    public void setWidth(String width) {
                        this.width = width;
                    }

                    public String getCover() {
                        return cover;
                    }

                    public void setCover(String cover) {
                        this.cover = cover;
                    }
                }
            }
        }
    }

    /**
     * Holds only the project name and linkman, a smaller set than the ProjectDTO types in the
     * other beans.
     */
    public static class ProjectInfoDTO {
        private String name;
        private String linkman;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }
    }

    /**
     * Wraps a single extra string with no further structure.
     */
    public static class StatusDTO {
        private String extra;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
